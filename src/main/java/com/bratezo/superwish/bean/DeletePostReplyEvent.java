/*
 * Event carrying one post reply to delete; build sets only that reply and leaves the inherited
 * eventKey untouched.
 */
package com.bratezo.superwish.bean;

import com.bratezo.superwish.model.contact.PostReplyInfo;

public class DeletePostReplyEvent extends BaseEvent {

    /*需要删除的回复对象*/
    public PostReplyInfo replyInfo;

    public static DeletePostReplyEvent build(PostReplyInfo replyInfo) {
        DeletePostReplyEvent event = new DeletePostReplyEvent();
        event.replyInfo = replyInfo;
        return event;
    }

}
