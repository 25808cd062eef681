package com.bratezo.superwish.view.qacommunity;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

/**
 * Confirmation handler for reporting. Only an Ok result reports the header's comment and logs the
 * confirm event; other results are ignored.
 */
class ReportConfirmListener implements DialogResultListener {

    final ReportDeleteMenuClickListener deleteListener;

    ReportConfirmListener(ReportDeleteMenuClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onResult(DialogResult dialogResult) {
        switch (dialogResult) {
            case Ok:
                deleteListener.menuClickListener.headerView.reportComment();
                SuperwishApplication.getAnalytics().onEvent("AnswerReportConfirm");
                break;
            default:
                break;
        }
    }
}
