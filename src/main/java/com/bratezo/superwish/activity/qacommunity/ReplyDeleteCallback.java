/*
 * Finishes the deletion of one reply in AnswerDetailActivity. On success it shows a done tip. If
 * the activity has both a post and a comment, it removes the reply from the adapter, rebuilds the
 * comment's replies from the adapter's top replies, lowers the comment's reply total and
 * broadcasts the updated comment. On failure it only shows an error tip.
 */
package com.bratezo.superwish.activity.qacommunity;

import com.bratezo.superwish.bean.UpdatePostCommentEvent;
import com.bratezo.superwish.model.contact.PostReplyInfo;
import com.bratezo.superwish.util.RequestCallback;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;

import de.greenrobot.event.EventBus;

class ReplyDeleteCallback implements RequestCallback {

    final AnswerDetailActivity owner;
    /**
     * The reply this callback was created for, which is later passed to removeReply.
     */
    final PostReplyInfo info;

    ReplyDeleteCallback(AnswerDetailActivity activity, PostReplyInfo info) {
        owner = activity;
        this.info = info;
    }

    @Override
    public void onSuccess() {
        ToastHelper.getInstance().showTypedTip(owner,
                "删除成功",
                ToastType.DONE);

        if (owner.post != null && owner.comment != null) {
            // Without an adapter the list refresh is skipped, but the total still drops and the
            // update event is still posted.
            if (owner.adapter != null) {
                owner.adapter.removeReply(info);
                // The clear must come before addReplays so the comment ends up holding exactly the
                // adapter's current top replies.
                owner.comment.clearAllReplya();
                owner.comment.addReplays(owner.adapter.getTopReplies());
                owner.adapter.setComment(owner.comment, owner.post);
            }
            owner.comment.reply_total--;
            EventBus.getDefault().post(UpdatePostCommentEvent.build(owner.comment));
        }

    }

    @Override
    public void onFailure() {
        ToastHelper.getInstance().showTypedTip(owner,
                "删除失败",
                ToastType.ERROR);
    }
}
