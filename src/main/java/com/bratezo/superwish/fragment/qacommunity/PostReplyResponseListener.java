/*
 * Handles the server reply to a post. Session-status handling runs first; a successful reply then
 * goes to onPostResult, and other outcomes go to onPostFailed.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.content.Context;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.PublishPostReplyData;
import com.bratezo.superwish.model.contact.ContractBase;

class PostReplyResponseListener implements Response.Listener {
    final PublishBulletinFragment fragment;
    final Context context;
    PostReplyResponseListener(PublishBulletinFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Order matters. A status that the session helper takes over sets PostFailed and dismisses
     * loading without calling onPostFailed. A null reply, or one whose status equals
     * STATUS_SUCCESS but fails isSeccuss(), ends at onPostFailed(-1).
     */
    public void handlePostResponse(final PublishPostReplyData postResult) {
        if(postResult != null){
            if(SessionExpiryHelper.handleStatusCode(context, postResult.status, postResult.error_info)){
                // has handled
                fragment.setState(PublishState.PostFailed);
                fragment.dismissLoading();
                return;
            }
            if(postResult != null && postResult.isSeccuss()) {
                fragment.onPostResult(postResult);
                return;
            }

            if(postResult != null && postResult.getStatus() != ContractBase.STATUS_SUCCESS){
                fragment.onPostFailed(postResult.getStatus());
                return;
            }
        }
        fragment.onPostFailed(-1);
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers PublishPostReplyData; any other type throws
        // ClassCastException here.
        handlePostResponse((PublishPostReplyData) response);
    }
}
