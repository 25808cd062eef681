/*
 * Handles the submit confirmation dialog that ButtonClickListener opens, and submits the answers
 * through the parent's activity only when the result is Ok; any other result does nothing.
 */
package com.bratezo.superwish.activity.paper;

import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class ConfirmDialogListener implements DialogResultListener {
    final ButtonClickListener parent;

     ConfirmDialogListener(ButtonClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(DialogResult result) {
        if(result == DialogResult.Ok) {
            this.parent.activity.submitAnswers();
        }

    }
}
