/*
 * Success event for loading news tags, holding the tag data, an event key set through setEventKey,
 * and a load type that can be read only through getType.
 */
package com.bratezo.superwish.bean;

import com.bratezo.superwish.model.base.LoadDataType;
import com.bratezo.superwish.model.contact.NewsTagSetData;

public class LoadNewsTagsCompleteEvent extends BaseEvent {

    /**
     * It is private, so it can be set only by build.
     */
    private LoadDataType type;

    public NewsTagSetData infomationData;

    public static LoadNewsTagsCompleteEvent build(NewsTagSetData tagData, String eventKey,
                                                  LoadDataType type) {
        LoadNewsTagsCompleteEvent event = new LoadNewsTagsCompleteEvent();
        event.infomationData = tagData;
        event.setEventKey(eventKey);
        event.type = type;
        return event;
    }

    public LoadDataType getType() {
        return type;
    }
}
