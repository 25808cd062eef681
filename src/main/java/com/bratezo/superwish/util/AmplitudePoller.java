/*
 * Lets the main-thread handler run the recorder's amplitude poll again after each delay.
 */
package com.bratezo.superwish.util;

class AmplitudePoller implements Runnable {

    final AudioRecorder recorder;

    AmplitudePoller(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    public void run() {
        this.recorder.pollAmplitude();
    }
}
