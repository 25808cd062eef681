/*
 * Event carrying the post to delete; build wraps the given Post reference and sets no other field.
 */
package com.bratezo.superwish.bean;

import com.bratezo.superwish.model.contact.Post;

public class DeletePostEvent extends BaseEvent {

    public Post post;

    public static DeletePostEvent build(Post post) {
        DeletePostEvent event = new DeletePostEvent();
        event.post = post;
        return event;
    }

}
