/*
 * Success event for loading a college's comments: cid holds the college id given to build, and
 * comment holds the loaded result.
 */
package com.bratezo.superwish.bean;

import com.bratezo.superwish.model.contact.Comment;

public class LoadCollegeCommentsCompletedEvent extends BaseEvent {

    public int cid;

    public Comment comment;

    public static LoadCollegeCommentsCompletedEvent build(int iCollegeID, Comment comment) {
        LoadCollegeCommentsCompletedEvent event = new LoadCollegeCommentsCompletedEvent();
        event.cid = iCollegeID;
        event.comment = comment;
        return event;
    }
}
