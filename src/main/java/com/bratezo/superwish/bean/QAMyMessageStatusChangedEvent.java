/*
 * Event carrying changed QA message status data; build stores the data reference and leaves the
 * inherited event key unset.
 */
package com.bratezo.superwish.bean;

import com.bratezo.superwish.model.contact.QAMessageStatusData;

public class QAMyMessageStatusChangedEvent extends BaseEvent{

    public QAMessageStatusData data;

    public static QAMyMessageStatusChangedEvent build(QAMessageStatusData data){
        QAMyMessageStatusChangedEvent event = new QAMyMessageStatusChangedEvent();
        event.data = data;
        return  event;
    }
}
