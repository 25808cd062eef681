/*
 * Handles the choices in the report/delete menu opened by MoreMenuClickListener. The first
 * selector logs a report event and opens a title-and-text confirmation dialog wired to
 * ReportConfirmListener. The second logs a delete event and opens a confirmation wired to
 * DeleteConfirmListener. Any other view ID is ignored. Both dialogs reach the header view through
 * menuClickListener.
 */
package com.bratezo.superwish.view.qacommunity;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.util.DialogHelper;

class ReportDeleteMenuClickListener implements View.OnClickListener {

    final MoreMenuClickListener menuClickListener;

    ReportDeleteMenuClickListener(MoreMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_custom_selector_first:
                SuperwishApplication.getAnalytics().onEvent("AnswerReport");
                DialogHelper.showCustomDialogTitleText(menuClickListener.headerView.getContext(),
                        R.string.coffeehouse_report_text,
                        R.string.coffeehouse_report_content_text,
                        new ReportConfirmListener(this));
                break;
            case R.id.view_custom_selector_second:
                SuperwishApplication.getAnalytics().onEvent("AnswerDelete");
                // The delete dialog takes its message as a string resolved from resources, with an
                // empty second text.
                DialogHelper.showCustomDialogTwoTexts(menuClickListener.headerView.getContext(),
                        menuClickListener.headerView.getResources().getString(R.string
                                .coffeehouse_delete_comment_text),
                        "",
                        new DeleteConfirmListener(this));
                break;
            default:
                break;
        }
    }
}
