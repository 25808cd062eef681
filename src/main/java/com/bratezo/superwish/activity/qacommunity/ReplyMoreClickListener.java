/*
 * Handles the custom selector entries for one reply in AnswerDetailActivity, where the first opens
 * a report dialog and the second a delete confirmation dialog. Each dialog listener receives this
 * object and passes its info to the activity's reportReply or deleteReply. Unlike the question
 * selector, no analytics events are logged.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.PostReplyInfo;
import com.bratezo.superwish.util.DialogHelper;

class ReplyMoreClickListener implements View.OnClickListener {

    final AnswerDetailActivity owner;
    /**
     * The reply this selector was opened for, which the dialog listeners read after the user
     * confirms.
     */
    final PostReplyInfo info;

    ReplyMoreClickListener(AnswerDetailActivity owner, PostReplyInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_custom_selector_first:
                DialogHelper.showCustomDialogTitleText(owner,
                        R.string.coffeehouse_report_text,
                        R.string.coffeehouse_report_content_text,
                        new ReplyReportDialogListener(this));
                break;
            case R.id.view_custom_selector_second:
                DialogHelper.showCustomDialogTwoTexts(owner,
                        owner.getResources().getString(R.string.coffeehouse_delete_reply_text),
                        "",
                        new ReplyDeleteDialogListener(this));
                break;
        }
    }
}
