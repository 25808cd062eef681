/*
 * Click listener that passes each click, with the clicked view, straight to the ViewClickCallback
 * given at construction.
 */
package com.bratezo.superwish.view.widget;

import android.view.View;

class ArrowClickListener implements View.OnClickListener {
    final TwoTextViewWithArrowUseAttrs owner;
    final ViewClickCallback callback;

    ArrowClickListener(TwoTextViewWithArrowUseAttrs owner, ViewClickCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onClick(v);
    }
}
