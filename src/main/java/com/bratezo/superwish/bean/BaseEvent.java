/*
 * Base event type holding a public eventKey string, reachable directly or through its getter and
 * setter.
 */
package com.bratezo.superwish.bean;

/**
 * 事件的基类：eventKey 表明事件属于哪个页面或数据
 */
public class BaseEvent {
    public String eventKey;

    public String getEventKey() {
        return eventKey;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }
}
