/*
 * Event posted when a load succeeds, carrying the data key in the inherited eventKey field and
 * whether the data came from cache, refresh or load-more.
 */
package com.bratezo.superwish.model.base;

import com.bratezo.superwish.bean.BaseEvent;

public class LoadDataCompletedEvent extends BaseEvent {
    private LoadDataType type;

    public static LoadDataCompletedEvent build(String dataKey, LoadDataType type) {
        LoadDataCompletedEvent event = new LoadDataCompletedEvent();
        event.eventKey = dataKey;
        event.setType(type);
        return event;
    }

    public LoadDataType getType() {
        return type;
    }

    public void setType(LoadDataType type) {
        this.type = type;
    }
}
