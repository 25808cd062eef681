/*
 * Event sent once a post reply has been sent successfully, pairing the event key with the reply
 * info passed to build.
 */
package com.bratezo.superwish.bean;

import com.bratezo.superwish.model.contact.PostReplyInfo;

public class PostReplySendSuccessEvent extends BaseEvent {

    public PostReplyInfo replyInfo;

    public static PostReplySendSuccessEvent build(String eventKey,PostReplyInfo replyInfo) {
        PostReplySendSuccessEvent event = new PostReplySendSuccessEvent();
        event.replyInfo = replyInfo;
        event.eventKey = eventKey;
        return event;
    }
}
