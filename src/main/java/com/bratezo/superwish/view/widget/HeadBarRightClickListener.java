/*
 * Click handler for the head bar's right button that reports an action only when a listener is
 * set; with none, clicks do nothing.
 */
package com.bratezo.superwish.view.widget;

import android.view.View;

class HeadBarRightClickListener implements View.OnClickListener {
    final HeadBar bar;

    HeadBarRightClickListener(HeadBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.headListener != null) {
            // Types 1 to 5 map to Search, Setting, Share, Right and Cancel.
            if (bar.rightButtonType == 1) {
                bar.headListener.onAction(HeadBarAction.Search);
            } else if (bar.rightButtonType == 2) {
                bar.headListener.onAction(HeadBarAction.Setting);
            } else if (bar.rightButtonType == 3) {
                bar.headListener.onAction(HeadBarAction.Share);
            } else if (bar.rightButtonType == 4) {
                bar.headListener.onAction(HeadBarAction.Right);
            } else if (bar.rightButtonType == 5) {// 取消
                bar.headListener.onAction(HeadBarAction.Cancel);
            }
            // Type 6 is tested separately but cannot also match 1 to 5, so each click still yields
            // at most one action; any other type yields none.
            if (bar.rightButtonType == 6) {// 更多(...)
                bar.headListener.onAction(HeadBarAction.More);
            }
        }
    }

}
