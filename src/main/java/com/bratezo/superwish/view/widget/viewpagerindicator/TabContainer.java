package com.bratezo.superwish.view.widget.viewpagerindicator;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Row that holds an indicator's tabs or icons, styled (dividers included) by the theme attribute
 * it is given.
 */
public class TabContainer extends LinearLayout {

    public TabContainer(Context context, int themeAttr) {
        super(context, null, themeAttr);
    }
}
