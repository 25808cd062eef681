/*
 * Volley error handler for a post praise request. Any failure hands the post and the praise flag
 * captured at send time to the action view's onPostBound, the same call PostPraiseListener makes
 * when the server reports failure.
 */
package com.bratezo.superwish.view.qacommunity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.model.contact.Post;

class PostPraiseErrorListener implements Response.ErrorListener {

    final PostPraiseTask praiseTask;
    final Post post;
    final boolean praised;

    PostPraiseErrorListener(PostPraiseTask praiseTask, Post post, boolean praised) {
        this.praiseTask = praiseTask;
        this.post = post;
        this.praised = praised;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        praiseTask.actionView.onPostBound(post, praised);
    }

}
