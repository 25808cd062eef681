/*
 * Cancel button handler for the wheel view: reports Cancel to wheelListener when one is set, then
 * hides the wheel, so the listener runs while the wheel is still shown.
 */
package com.bratezo.superwish.view.widget;

import android.view.View;

class WheelCancelClickListener implements View.OnClickListener {
    final CustomeWheelView view;

    WheelCancelClickListener(CustomeWheelView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if(view.wheelListener != null){
            view.wheelListener.onWheelResult(view, ConfirmResult.Cancel);
        }

        view.hideWheel();
    }
}
