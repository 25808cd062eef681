package com.bratezo.superwish.view.qacommunity;

import android.view.View;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.util.DialogHelper;

/**
 * Logs an event, then opens the report/delete menu for the header's comment. The comment owner flag is
 * passed on to the dialog.
 */
class MoreMenuClickListener implements View.OnClickListener {

    final PostHeaderView headerView;

    MoreMenuClickListener(PostHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        SuperwishApplication.getAnalytics().onEvent("AnswerOperate");
        DialogHelper.showReportDeleteDialog(headerView.getContext(),
                true,
                headerView.comment.owner,
                new ReportDeleteMenuClickListener(this));
    }
}
