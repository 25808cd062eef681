package com.bratezo.superwish.view.widget;

/**
 * Both methods receive the audio file's path as a string.
 */
public interface VoiceRecordCallback {
    public void onRecordComplete(String filePath);
    public void onPlayComplete(String filePath);
}
