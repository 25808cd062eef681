package com.bratezo.superwish.view.widget;

/**
 * Each method receives the audio file's path as a string.
 */
public interface VoiceRecordCallback {
    public void onRecordComplete(String filePath);
    public void onPlayComplete(String filePath);
    public void onRecordDeleted(String filePath);
}
