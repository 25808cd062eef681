/*
 * Success handler for a comment praise request, paired with CommentPraiseErrorListener. The
 * response first goes through the session-expiry check, and if that check handles it nothing else
 * runs. Otherwise a successful response calls onCommentRefreshed, and any other response,
 * including null, calls onCommentBound. Both calls get the comment and the praise flag read when
 * the request was built.
 */
package com.bratezo.superwish.view.qacommunity;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.model.contact.PostCommentInfo;

class CommentPraiseListener implements Response.Listener<ContractBase> {

    final PostCommentPraiseTask praiseTask;
    final PostCommentInfo comment;
    final boolean praised;

    CommentPraiseListener(PostCommentPraiseTask task, PostCommentInfo comment, boolean praised) {
        this.praiseTask = task;
        this.comment = comment;
        this.praised = praised;
    }

    @Override
    public void onResponse(ContractBase response) {
        handleCommentPraiseResult(response);
    }

    public void handleCommentPraiseResult(ContractBase response) {
        // When handleStatusCode returns true, the status was dealt with there, so the view is left
        // untouched. A null response skips this check and ends in onCommentBound.
        if (response != null &&
                SessionExpiryHelper.handleStatusCode(praiseTask.actionView.getContext(),
                        response.status, response.error_info)) {
            return;
        }
        if (response != null && response.isSeccuss()) {
            praiseTask.actionView.onCommentRefreshed(comment, praised);
        } else {
            praiseTask.actionView.onCommentBound(comment, praised);
        }
    }
}
