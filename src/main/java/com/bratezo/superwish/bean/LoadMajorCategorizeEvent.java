/*
 * Result of loading a major categorization keyed by three levels: an int first level and string
 * second and third levels. The two builders differ only in the isSuccess flag they set.
 */
package com.bratezo.superwish.bean;

public class LoadMajorCategorizeEvent extends BaseEvent {

    public boolean isSuccess;
    public int firstLevel;
    public String secondLevel;
    public String thirdLevel;

    /**
     * The failure form still carries the full level key, so a receiver can tell which load failed.
     */
    public static LoadMajorCategorizeEvent buildFail(int iFirstLevel, String strSecondLevel, String strThirdLevel){
        LoadMajorCategorizeEvent event = new LoadMajorCategorizeEvent();
        event.isSuccess = false;
        event.firstLevel = iFirstLevel;
        event.secondLevel = strSecondLevel;
        event.thirdLevel = strThirdLevel;
        return  event;
    }


    public static LoadMajorCategorizeEvent buildSuccess(int iFirstLevel, String strSecondLevel, String strThirdLevel){
        LoadMajorCategorizeEvent event = new LoadMajorCategorizeEvent();
        event.isSuccess = true;
        event.firstLevel = iFirstLevel;
        event.secondLevel = strSecondLevel;
        event.thirdLevel = strThirdLevel;
        return  event;
    }
}
