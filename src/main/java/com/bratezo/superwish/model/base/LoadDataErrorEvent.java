/*
 * Event posted when a load fails, carrying the data key in the inherited eventKey field, the load
 * type and the failure, so a listener can tell which key and which kind of load broke.
 */
package com.bratezo.superwish.model.base;

import com.bratezo.superwish.bean.BaseEvent;

public class LoadDataErrorEvent extends BaseEvent {
    private Exception error;

    private LoadDataType type;

    public static LoadDataErrorEvent build(String dataKey, LoadDataType type, Exception error) {
        LoadDataErrorEvent event = new LoadDataErrorEvent();
        event.eventKey = dataKey;
        event.setType(type);
        event.setError(error);
        return event;
    }

    public Exception getError() {
        return error;
    }

    public LoadDataType getType() {
        return type;
    }

    public void setError(Exception error) {
        this.error = error;
    }

    public void setType(LoadDataType type) {
        this.type = type;
    }
}
