/*
 * On Ok from the reply report dialog, asks AnswerDetailActivity to report the reply held by the
 * ReplyMoreClickListener that opened the dialog. Other results are ignored.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class ReplyReportDialogListener implements DialogResultListener {

    final ReplyMoreClickListener listener;

    ReplyReportDialogListener(ReplyMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(DialogResult dialogResult) {
        switch (dialogResult) {
            case Ok:
                listener.owner.reportReply(listener.info);
                break;
        }
    }
}
