/*
 * Success handler for a post praise request. A response that the session-expiry helper handles
 * stops here. Otherwise a successful response calls onPostRefreshed, and a failed or null response
 * calls onPostBound, each with the post and the praise flag read before the request was sent.
 */
package com.bratezo.superwish.view.qacommunity;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.model.contact.Post;

class PostPraiseListener implements Response.Listener<ContractBase> {

    final PostPraiseTask praiseTask;
    final Post post;
    final boolean praised;

    PostPraiseListener(PostPraiseTask praiseTask, Post post, boolean praised) {
        this.praiseTask = praiseTask;
        this.post = post;
        this.praised = praised;
    }

    @Override
    public void onResponse(ContractBase response) {
        handlePraiseResult(response);
    }

    public void handlePraiseResult(ContractBase response) {
        // A null response skips handleStatusCode and falls through to onPostBound.
        if (response != null &&
                SessionExpiryHelper.handleStatusCode(praiseTask.actionView.getContext(),
                        response.status, response.error_info)) {
            return;
        }
        if (response != null && response.isSeccuss()) {
            praiseTask.actionView.onPostRefreshed(post, praised);
        } else { // API returns error
            praiseTask.actionView.onPostBound(post, praised);
        }
    }
}
