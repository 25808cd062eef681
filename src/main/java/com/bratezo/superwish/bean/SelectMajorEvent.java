/*
 * Event carrying a selected Major in majorParam; build stores the reference it is given.
 */
package com.bratezo.superwish.bean;

import com.bratezo.superwish.model.contact.Major;

public class SelectMajorEvent extends BaseEvent {
    public Major majorParam;
    public static SelectMajorEvent build(Major major) {
        SelectMajorEvent event = new SelectMajorEvent();
        event.majorParam = major;
        return event;
    }
}
