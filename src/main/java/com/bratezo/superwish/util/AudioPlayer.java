/*
 * Plays one audio file at a time through a single shared MediaPlayer and tracks whether playback
 * is running and when it started and ended. play() releases any earlier player before it builds a
 * new one. PlaybackCompletionListener resets the shared player and the playing flag when the file
 * finishes. Failures are reported through the optional PlaybackCallback, always with error code 0.
 */
package com.bratezo.superwish.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.config.AppConfig;

import java.io.File;

public class AudioPlayer {
    /**
     * Static and package-visible so PlaybackCompletionListener can release it and set it to null
     * when playback ends.
     */
    static MediaPlayer player = null;
    private static AudioPlayer instance = new AudioPlayer();
    boolean playing = false;
    long endTime;
    PlaybackCallback callback = null;
    private long startTime;
    private String path = "";

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void setCallback(PlaybackCallback playbackCallback) {
        this.callback = playbackCallback;
    }

    /**
     * Does nothing, and fires no callback, when the file does not exist. Otherwise any current
     * playback is cut off, the audio is routed to the speakerphone on the ring stream, and
     * start/end times are reset to the same instant.
     */
    public void play(String path) {
        File audioFile = new File(path);
        if (audioFile.exists()) {
            this.path = path;
            AudioManager audioManager = (AudioManager) SuperwishApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            // Releasing the old player first frees its native resources and stops it, so two files
            // never play at once.
            if (player != null) {
                player.release();
                player = null;
            }
            player = new MediaPlayer();
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            player.setAudioStreamType(AudioManager.STREAM_RING);
            try {
                player.setDataSource(path);
                player.prepare();
                // The completion listener is set only after prepare succeeds, so a failed prepare
                // never leaves a half-initialised player with a listener attached.
                player.setOnCompletionListener(new PlaybackCompletionListener(this));
                playing = true;
                startTime = System.currentTimeMillis();
                endTime = startTime;
                player.start();
            } catch (Exception e) {
                player.release();
                player = null;
                playing = false;
                if (callback != null) {
                    callback.onError(0);
                }
            }
        }
    }

    /**
     * Safe to call when nothing is playing. The playing flag and path are cleared even when stop
     * throws IllegalStateException.
     */
    public void stop() {
        if (player != null) {
            try {
                endTime = System.currentTimeMillis();
                player.stop();
                player.release();
                player = null;
            } catch (IllegalStateException e) {
                if (AppConfig.DEBUG) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onError(0);
                }
            }
        }
        playing = false;
        this.path = "";
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Measured from the last play() start even after playback has stopped. Use getEndTime() -
     * getStartTime() for the actual played length.
     */
    public long getElapsedMillis() {
        return System.currentTimeMillis() - this.startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
