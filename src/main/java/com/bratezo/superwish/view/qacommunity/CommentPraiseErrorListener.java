/*
 * Volley error handler for a comment praise request. On any failure it hands the comment and the
 * praise flag captured when the request was built to the action view's onCommentBound.
 * CommentPraiseListener makes the same call when the server reports failure.
 */
package com.bratezo.superwish.view.qacommunity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.model.contact.PostCommentInfo;

class CommentPraiseErrorListener implements Response.ErrorListener {

    final PostCommentPraiseTask praiseTask;
    final PostCommentInfo comment;
    final boolean praised;

    CommentPraiseErrorListener(PostCommentPraiseTask task, PostCommentInfo comment, boolean praised) {
        this.praiseTask = task;
        this.comment = comment;
        this.praised = praised;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        praiseTask.actionView.onCommentBound(comment, praised);
    }

}
