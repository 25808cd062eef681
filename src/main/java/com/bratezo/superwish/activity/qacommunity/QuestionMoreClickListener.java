/*
 * Handles the two entries of the question's custom selector in QuestionDetailActivity, where the
 * first opens a report dialog and the second a delete confirmation dialog. Each entry logs an
 * analytics event before showing its dialog. Each dialog listener receives this object and reaches
 * the activity through its owner field.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.util.DialogHelper;

class QuestionMoreClickListener implements View.OnClickListener {

    /**
     * The dialog listeners created below read this field to call reportPost or deletePost.
     */
    final QuestionDetailActivity owner;

    QuestionMoreClickListener(QuestionDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_custom_selector_first:
                SuperwishApplication.getAnalytics().onEvent("QuestionReport");
                DialogHelper.showCustomDialogTitleText(owner,
                        R.string.coffeehouse_report_text,
                        R.string.coffeehouse_report_content_text,
                        new QuestionReportDialogListener(this));
                break;
            case R.id.view_custom_selector_second:
                SuperwishApplication.getAnalytics().onEvent("QuestionDelete");
                // The delete dialog gets the confirmation text from resources and an empty second
                // text.
                DialogHelper.showCustomDialogTwoTexts(owner,
                        owner.getResources().getString(R.string.coffeehouse_delete_post_text),
                        "",
                        new QuestionDeleteDialogListener(this));
                break;
        }
    }
}
