/*
 * Cancel button handler for CustomDialog: closes the dialog if it is showing, then reports Cancel
 * to its listener when one is set.
 */
package com.bratezo.superwish.view.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CustomDialog dialog;

    CancelClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog.isShowing()){

            dialog.dismiss();
        }

        if(dialog.listener != null){

            dialog.listener.onResult(DialogResult.Cancel);
        }
    }
}
