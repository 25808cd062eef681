/*
 * Event carrying a post to publish; build wraps the given Post and sets nothing else.
 */
package com.bratezo.superwish.bean;

import com.bratezo.superwish.model.contact.Post;

public class PublishPostEvent extends BaseEvent {
    public Post post;

    public static PublishPostEvent build(Post post) {
        PublishPostEvent event = new PublishPostEvent();
        event.post = post;
        return event;
    }
}
