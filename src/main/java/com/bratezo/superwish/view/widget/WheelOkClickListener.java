/*
 * OK button handler for the wheel view: reports Ok to wheelListener when one is set, then hides
 * the wheel regardless.
 */
package com.bratezo.superwish.view.widget;

import android.view.View;

class WheelOkClickListener implements View.OnClickListener {
    final CustomeWheelView view;

    WheelOkClickListener(CustomeWheelView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if(view.wheelListener != null){
            view.wheelListener.onWheelResult(view, ConfirmResult.Ok);
        }

        view.hideWheel();
    }
}
