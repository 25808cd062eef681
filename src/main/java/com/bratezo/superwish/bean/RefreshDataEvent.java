/*
 * Event asking receivers to refresh data; it carries only the event key.
 */
package com.bratezo.superwish.bean;

public class RefreshDataEvent extends BaseEvent {

    public static RefreshDataEvent build(String eventKey) {
        RefreshDataEvent event = new RefreshDataEvent();
        event.eventKey = eventKey;
        return event;
    }
}
