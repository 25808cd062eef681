/*
 * Handles the end of an AudioPlayer playback. It records the end time, releases and clears the
 * shared static MediaPlayer, resets the playing flag, and only then notifies the callback. That
 * way the callback already sees the player as idle.
 */
package com.bratezo.superwish.util;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayer owner;

    PlaybackCompletionListener(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        owner.endTime = System.currentTimeMillis();
        AudioPlayer.player.release();
        AudioPlayer.player = null;
        owner.playing = false;
        if (owner.callback != null) {
            owner.callback.onComplete();
        }
    }
}
