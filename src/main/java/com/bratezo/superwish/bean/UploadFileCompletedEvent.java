/*
 * Event wrapping an untyped payload; build stores any object, null included, unchanged in data.
 */
package com.bratezo.superwish.bean;

public class UploadFileCompletedEvent extends BaseEvent {
	public Object data;
	
	public static UploadFileCompletedEvent build(Object data) {
		UploadFileCompletedEvent event = new UploadFileCompletedEvent();
		event.data = data;
		return event;
	}
}
