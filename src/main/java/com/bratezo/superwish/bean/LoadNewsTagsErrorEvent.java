/*
 * Failure event for loading news tags, carrying nothing but the event key.
 */
package com.bratezo.superwish.bean;

public class LoadNewsTagsErrorEvent extends BaseEvent{

    public static LoadNewsTagsErrorEvent build(String eventKey){
        LoadNewsTagsErrorEvent event = new LoadNewsTagsErrorEvent();
        event.setEventKey(eventKey);
        return event;
    }
}
