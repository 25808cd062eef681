/*
 * Failure counterpart of the comments-loaded event, carrying only the college id whose load
 * failed.
 */
package com.bratezo.superwish.bean;

public class LoadCollegeCommentsErrorEvent extends BaseEvent {

    public int cid;

    public static LoadCollegeCommentsErrorEvent build(int iCollegeID) {
        LoadCollegeCommentsErrorEvent event = new LoadCollegeCommentsErrorEvent();
        event.cid = iCollegeID;
        return event;
    }
}
