/*
 * Event holding a file type and path; build stores fileType in fileTpye and filePath as given.
 */
package com.bratezo.superwish.bean;

public class UploadFileFailedEvent extends BaseEvent {
	public String fileTpye;
	public String filePath;
	
	public static UploadFileFailedEvent build(String fileType, String filePath) {
		UploadFileFailedEvent event = new UploadFileFailedEvent();
		event.fileTpye = fileType;
		event.filePath = filePath;
		return event;
	}
}
