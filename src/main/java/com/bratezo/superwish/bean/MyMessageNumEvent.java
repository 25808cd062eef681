/*
 * Event carrying a message count; build sets messageNum as given, with no range check.
 */
package com.bratezo.superwish.bean;

public class MyMessageNumEvent extends BaseEvent{

    public int messageNum;

    public static MyMessageNumEvent build(int messageNum){
        MyMessageNumEvent event = new MyMessageNumEvent();
        event.messageNum = messageNum;
        return  event;
    }
}
