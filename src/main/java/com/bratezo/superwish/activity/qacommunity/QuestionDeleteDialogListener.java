/*
 * Receives the result of the delete confirmation dialog opened by QuestionMoreClickListener. Only
 * Ok deletes the question through the activity at owner.owner and logs a confirm event, and other
 * results do nothing.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class QuestionDeleteDialogListener implements DialogResultListener {

    final QuestionMoreClickListener owner;

    QuestionDeleteDialogListener(QuestionMoreClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public void onResult(DialogResult dialogResult) {
        switch (dialogResult) {
            case Ok:
                owner.owner.deletePost();
                SuperwishApplication.getAnalytics().onEvent("QuestionDeleteConfirm");
                break;
        }
    }
}
