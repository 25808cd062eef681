package com.bratezo.superwish.view.qacommunity;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

/**
 * Confirmation handler for deletion. Only an Ok result deletes the header's comment and logs the
 * confirm event; other results are ignored.
 */
class DeleteConfirmListener implements DialogResultListener {

    final ReportDeleteMenuClickListener reportListener;

    DeleteConfirmListener(ReportDeleteMenuClickListener reportListener) {
        this.reportListener = reportListener;
    }

    @Override
    public void onResult(DialogResult dialogResult) {
        switch (dialogResult) {
            case Ok:
                reportListener.menuClickListener.headerView.deleteComment();
                SuperwishApplication.getAnalytics().onEvent("AnswerDeleteConfirm");
                break;
            default:
                break;
        }
    }
}
