/*
 * Event reporting that a college's followed state changed; build stores the college and copies
 * isAdd into followed, so true means added.
 */
package com.bratezo.superwish.bean;

import com.bratezo.superwish.model.contact.College;

public class CollegeChangeFollowedEvent extends BaseEvent {

    public College college;

    public boolean followed;

    public static CollegeChangeFollowedEvent build(College college, boolean isAdd){
        CollegeChangeFollowedEvent event = new CollegeChangeFollowedEvent();
        event.college = college;
        event.followed = isAdd;
        return event;
    }
}
