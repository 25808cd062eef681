/*
 * Receives AudioPlayer outcomes: onError when play or stop fails, and onComplete when a file
 * finishes.
 */
package com.bratezo.superwish.util;

public interface PlaybackCallback {
    public void onError(int error);

    public void onComplete();
}
