/*
 * Event naming one of three navigation targets under an event key; the private constructor forces
 * every instance through build.
 */
package com.bratezo.superwish.bean;

public class NavigateEvent extends BaseEvent {
    public enum ActionType {
        Task, AllCourse, Setting
    }

    public ActionType type;

    private NavigateEvent() {
    }

    public static NavigateEvent build(String eventKey, ActionType type) {
        NavigateEvent event = new NavigateEvent();
        event.eventKey = eventKey;
        event.type = type;
        return event;
    }
}
