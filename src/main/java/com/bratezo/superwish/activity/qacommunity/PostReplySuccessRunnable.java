/*
 * Applies a reply that was sent successfully to AnswerDetailActivity. It adds the reply to the
 * adapter, raises the comment's reply total, refreshes the adapter, rebuilds the comment's replies
 * from the adapter's top replies, broadcasts the updated comment over EventBus and clears the
 * input.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.bean.PostReplySendSuccessEvent;
import com.bratezo.superwish.bean.UpdatePostCommentEvent;

import de.greenrobot.event.EventBus;

class PostReplySuccessRunnable implements Runnable {

    final AnswerDetailActivity owner;
    final PostReplySendSuccessEvent event;

    PostReplySuccessRunnable(AnswerDetailActivity activity, PostReplySendSuccessEvent event) {
        this.owner = activity;
        this.event = event;
    }

    @Override
    public void run() {
        owner.adapter.addReply(event.replyInfo);
        owner.comment.reply_total++;
        // This runs after the increment, so the adapter receives the comment with the new total.
        owner.adapter.setComment(owner.comment, owner.post);
        //更新总数

        if (owner.comment != null) {
            // Clearing first makes the comment's reply list match the adapter's top replies
            // instead of adding to the old list.
            owner.comment.clearAllReplya();
            owner.comment.addReplays(owner.adapter.getTopReplies());
            EventBus.getDefault().post(UpdatePostCommentEvent.build(owner.comment));
        }
        owner.inputBox.clearInput();
    }
}
