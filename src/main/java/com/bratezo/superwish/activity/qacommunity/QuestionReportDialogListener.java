/*
 * Receives the result of the report dialog opened by QuestionMoreClickListener. Only Ok reports
 * the question through the activity at owner.owner and logs a confirm event, and other results do
 * nothing.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class QuestionReportDialogListener implements DialogResultListener {

    final QuestionMoreClickListener owner;

    QuestionReportDialogListener(QuestionMoreClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public void onResult(DialogResult dialogResult) {
        switch (dialogResult) {
            case Ok:
                owner.owner.reportPost();
                SuperwishApplication.getAnalytics().onEvent("QuestionReportConfirm");
                break;
        }
    }
}
