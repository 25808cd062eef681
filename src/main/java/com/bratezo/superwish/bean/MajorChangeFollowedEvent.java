/*
 * Event reporting that a major's followed state changed; build copies isAdd into followed, so true
 * means the major was added.
 */
package com.bratezo.superwish.bean;

import com.bratezo.superwish.model.contact.Major;

public class MajorChangeFollowedEvent extends BaseEvent {

    public Major major;

    public boolean followed;

    public static MajorChangeFollowedEvent build(Major major, boolean isAdd) {
        MajorChangeFollowedEvent event = new MajorChangeFollowedEvent();
        event.major = major;
        event.followed = isAdd;
        return event;
    }
}
