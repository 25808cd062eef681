/*
 * Holds one db reading; nothing here clamps it to MAX_DB, which is 35.
 */
package com.bratezo.superwish.bean;

/**
 * 音频db变化事件
 */
public class VoiceDBChangedEvent {

	/**
	 * 最大为 MAX_DB
	 */
	public int db;
	
	public VoiceDBChangedEvent(int db) {
		this.db = db;
	}
	
	public static final int MAX_DB = 35;
}
