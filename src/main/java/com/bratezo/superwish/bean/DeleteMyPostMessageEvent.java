/*
 * Event with one public id field, set directly by the sender since no builder exists.
 */
package com.bratezo.superwish.bean;

public class DeleteMyPostMessageEvent extends BaseEvent {

    /*msg的id*/
    public int msgId;
}
