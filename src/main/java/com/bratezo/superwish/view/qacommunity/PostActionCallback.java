/*
 * Callback for a reply action, given the reply ID, the post, the parent comment and the reply
 * being answered.
 */
package com.bratezo.superwish.view.qacommunity;

import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.model.contact.PostReplyInfo;

public interface PostActionCallback {
    void onReplyAction(int replyID, Post post, PostCommentInfo parentComment, PostReplyInfo replyTo);
}
