/*
 * Per-tab data kept as the tab view's tag: its position, its text and layout views, and the bar
 * that built it.
 */
package com.bratezo.superwish.view.share;

import android.widget.LinearLayout;
import android.widget.TextView;

class PageInformationTitleHolder {
    int                     index;
    TextView                textView;
    LinearLayout            layout;
    final PageInformationTitleBar owner;
    
    PageInformationTitleHolder(PageInformationTitleBar owner) {
        this.owner = owner;
    }
}
