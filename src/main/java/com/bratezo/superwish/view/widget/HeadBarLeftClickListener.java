/*
 * Click handler for the head bar's left button that turns the bar's leftButtonType into an action.
 * With no listener set, only type 1 does anything: it finishes the hosting Activity.
 */
package com.bratezo.superwish.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class HeadBarLeftClickListener implements View.OnClickListener {
    final HeadBar bar;

    HeadBarLeftClickListener(HeadBar headBar) {
        this.bar = headBar;
    }


    @Override
    public void onClick(View v) {
        if (bar.headListener == null) {
            if (bar.leftButtonType == 1) {
                Context c = bar.getContext();
                // A context that is not an Activity is left alone, and the click does nothing.
                if (c instanceof Activity) {
                    ((Activity) c).finish();
                }
            }
        } else {
            // With a listener set, types 1 to 4 map to Back, Menu, Left and Cancel, and the
            // Activity is not finished here; other types are ignored.
            if (bar.leftButtonType == 1) {
                bar.headListener.onAction(HeadBarAction.Back);
            } else if (bar.leftButtonType == 2) {// 菜单
                bar.headListener.onAction(HeadBarAction.Menu);
            } else if (bar.leftButtonType == 3) {
                bar.headListener.onAction(HeadBarAction.Left);
            } else if (bar.leftButtonType == 4) {// 取消关闭
                bar.headListener.onAction(HeadBarAction.Cancel);
            }
        }
    }
}
