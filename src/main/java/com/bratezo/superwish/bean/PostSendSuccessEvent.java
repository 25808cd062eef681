/*
 * Success event for sending a post comment, pairing an event key with the comment info; build sets
 * both fields directly.
 */
package com.bratezo.superwish.bean;

import com.bratezo.superwish.model.contact.PostCommentInfo;

public class PostSendSuccessEvent extends BaseEvent {

    public PostCommentInfo postCommentInfo;

    public static PostSendSuccessEvent build(String eventKey,PostCommentInfo postCommentInfo) {
        PostSendSuccessEvent event = new PostSendSuccessEvent();
        event.postCommentInfo = postCommentInfo;
        event.eventKey = eventKey;
        return event;
    }
}
