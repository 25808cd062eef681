/*
 * Carries a list of school strings with an event key; build stores the list reference it is given.
 */
package com.bratezo.superwish.bean;

import java.util.List;

/**
 * 加载学校信息的事件对象
 */
public class LoadSchoolEvent extends BaseEvent{
    public List<String> schools;
    public static LoadSchoolEvent build(String eventKey, List<String> data) {
        LoadSchoolEvent event = new LoadSchoolEvent();
        event.eventKey = eventKey;
        event.schools = data;
        return event;

    }
}
