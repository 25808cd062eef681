/*
 * Runnable that sends a praise toggle for one comment as a GET request through Volley. It builds
 * the URL from the session ID, the action view's position, the comment ID and the comment's
 * current praised flag. It then queues a GsonRequest whose success and error listeners report back
 * to the action view. With a null comment or no network, run does nothing.
 */
package com.bratezo.superwish.view.qacommunity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.NetworkUtil;

class PostCommentPraiseTask implements Runnable {
    final PostCommentActionView actionView;
    private PostCommentInfo comment;

    public PostCommentPraiseTask(final PostCommentActionView actionView, PostCommentInfo comment) {
        this.actionView = actionView;
        this.comment = comment;
    }

    public PostCommentInfo getComment() {
        return this.comment;
    }

    @Override
    public void run() {
        if (comment != null && NetworkUtil.isNetworkAvailable(actionView.getContext())) {
            final PostCommentInfo info = this.comment;
            // The flag is read once, so both listeners receive the state that was sent, even if
            // info.praised changes before the response arrives.
            final boolean isPraised = info.praised;
            // The current state is encoded as 1 for praised and 0 for not; for example, a praised
            // comment sends 1.
            String url = String.format(ApiUrls.urlPubPraiseComment,
                    SignInUser.getInstance().getSessionId(),
                    actionView.position,
                    info.comment_id,
                    isPraised ? 1 : 0);
            Class contract = ContractBase.class;
            Response.Listener<ContractBase> successListener = new CommentPraiseListener(this, info,
                    isPraised);
            Response.ErrorListener errorListener = new CommentPraiseErrorListener(this, info,
                    isPraised);

            GsonRequest<ContractBase> postCommentRequest
                    = new GsonRequest<>(Request.Method.GET, url,
                    contract, null, successListener, errorListener);
            RequestManager.addToQueue(postCommentRequest, this);
        }

    }

}
