/*
 * On Ok from the reply delete dialog, asks AnswerDetailActivity to delete the reply held by the
 * ReplyMoreClickListener that opened the dialog. Other results are ignored.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class ReplyDeleteDialogListener implements DialogResultListener {

    final ReplyMoreClickListener listener;

    ReplyDeleteDialogListener(ReplyMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(DialogResult dialogResult) {
        switch (dialogResult) {
            case Ok:
                listener.owner.deleteReply(listener.info);
                break;
        }
    }
}
