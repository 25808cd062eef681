/*
 * Event with one boolean flag, isScoreChanged, which build sets straight from its argument.
 */
package com.bratezo.superwish.bean;

public class UserInfoChangedEvent extends BaseEvent {

	public boolean isScoreChanged;
	
	public static UserInfoChangedEvent build(boolean isScoreChanged) {
		UserInfoChangedEvent event = new UserInfoChangedEvent();
		event.isScoreChanged = isScoreChanged;
		return event;
	}
}
