/*
 * Adds the newly posted answer carried by the PostSendSuccessEvent to the answer adapter of
 * QuestionDetailActivity when run.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.bean.PostSendSuccessEvent;

class PostSendSuccessRunnable implements Runnable {

    final QuestionDetailActivity owner;
    final PostSendSuccessEvent event;

    PostSendSuccessRunnable(QuestionDetailActivity activity, PostSendSuccessEvent event) {
        this.owner = activity;
        this.event = event;
    }

    @Override
    public void run() {
        owner.answerAdapter.addComment(event.postCommentInfo);
    }
}
