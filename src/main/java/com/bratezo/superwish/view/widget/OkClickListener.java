/*
 * OK button handler for CustomDialog: dismisses the dialog if it is showing, then reports Ok to
 * its listener when one is set.
 */
package com.bratezo.superwish.view.widget;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    final CustomDialog dialog;

    OkClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog.isShowing()){

            dialog.dismiss();
        }

        if(dialog.listener != null){

            dialog.listener.onResult(DialogResult.Ok);
        }
    }
}
