/*
 * Failure counterpart of the lines-loaded event, keeping the same college and subject id pair so
 * the failed request can be identified.
 */
package com.bratezo.superwish.bean;

public class LoadCollegeLinesErrorEvent extends BaseEvent {

    public int collegeID;

    public int subjectID;

    public static LoadCollegeLinesErrorEvent build(int iCollegeID, int iSubjectID) {
        LoadCollegeLinesErrorEvent event = new LoadCollegeLinesErrorEvent();
        event.collegeID = iCollegeID;
        event.subjectID = iSubjectID;
        return event;
    }
}
