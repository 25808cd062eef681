/*
 * Runnable that sends a praise toggle for one post. When the post is non-null and the network is
 * up, it raises the post's in-flight praise request count and builds a GET URL from the session
 * ID, the post ID and the current praised flag. It then queues a GsonRequest whose listeners
 * report back to the action view.
 */
package com.bratezo.superwish.view.qacommunity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.util.NetworkUtil;

class PostPraiseTask implements Runnable {

    final PostActionView actionView;
    private Post post;

    public PostPraiseTask(final PostActionView actionView, Post post) {
        this.actionView = actionView;
        this.post = post;
    }

    public Post getPost() {
        return post;
    }

    @Override
    public void run() {
        if (post != null && NetworkUtil.isNetworkAvailable(actionView.getContext())) {
            // The counter is raised before the request is built, so it already counts this request
            // whether it later succeeds or fails.
            post.setPraiseRequestingCount(post.getPraiseRequestingCount() + 1);
            // This local shadows the field, and the rest of run works on it.
            final Post post = this.post;
            // Reading the flag once keeps the URL and both listeners in agreement; for example, a
            // praised post sends 1 and both listeners get true.
            final boolean isPraised = post.getPraised();
            String url = String.format(ApiUrls.urlPubPraise,
                    SignInUser.getInstance().getSessionId(),
                    post.getPostID(),
                    isPraised ? 1 : 0);
            Class contract = ContractBase.class;
            Response.Listener<ContractBase> successListener = new PostPraiseListener
                    (this, post, isPraised);
            Response.ErrorListener errorListener = new PostPraiseErrorListener(this, post, isPraised);
            GsonRequest<ContractBase> postPraiseRequest = new GsonRequest<>(Request.Method.GET, url,
                    contract,
                    null, successListener, errorListener);
            RequestManager.addToQueue(postPraiseRequest, this);
        }
    }
}
