/*
 * Success event for loading a college's lines for one subject; collegeID and subjectID together
 * identify the request, and collegeLines holds the result.
 */
package com.bratezo.superwish.bean;

import com.bratezo.superwish.model.contact.CollegeLines;

public class LoadCollegeLinesCompleteEvent extends BaseEvent {

    public int collegeID;

    public int subjectID;

    public CollegeLines collegeLines;

    public static LoadCollegeLinesCompleteEvent build(int iCollegeID, int iSubjectID, CollegeLines collegeLines) {
        LoadCollegeLinesCompleteEvent event = new LoadCollegeLinesCompleteEvent();
        event.collegeID = iCollegeID;
        event.subjectID = iSubjectID;
        event.collegeLines = collegeLines;
        return event;
    }
}
