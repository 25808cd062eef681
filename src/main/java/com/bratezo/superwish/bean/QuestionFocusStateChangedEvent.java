/*
 * Event reporting that a question's focus state changed, carrying the whole Post rather than just
 * an id.
 */
package com.bratezo.superwish.bean;

import com.bratezo.superwish.model.contact.Post;

public class QuestionFocusStateChangedEvent extends BaseEvent{

    public Post post;

    public static QuestionFocusStateChangedEvent build(Post post){
        QuestionFocusStateChangedEvent event = new QuestionFocusStateChangedEvent();
        event.post = post;
        return event;
    }
}
