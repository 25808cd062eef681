/*
 * Result of sending a message, holding the message and a success flag; it does not extend
 * BaseEvent, so it has no event key.
 */
package com.bratezo.superwish.bean;

import com.bratezo.superwish.model.contact.Message;

public class MessageSendEvent {

    public Message message;

    public boolean isSuccess;

    public static MessageSendEvent build(Message message, boolean isSuccess) {
        MessageSendEvent event = new MessageSendEvent();
        event.message = message;
        event.isSuccess = isSuccess;
        return event;
    }
}
