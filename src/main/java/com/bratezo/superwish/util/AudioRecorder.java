/*
 * Records microphone audio to an AMR-NB file with a single MediaRecorder. While recording, it
 * posts a loudness level in decibels on the EventBus about every 300 ms. The level loop is driven
 * by AmplitudePoller on the main handler: pollAmplitude reschedules itself while a recorder
 * exists, and stopRecording removes the pending callback. Start and stop times are kept so callers
 * can read the recorded length.
 */
package com.bratezo.superwish.util;

import android.media.MediaRecorder;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.bean.VoiceDBChangedEvent;

import de.greenrobot.event.EventBus;

import org.apache.http.util.TextUtils;

public class AudioRecorder {
    /**
     * Scales the raw peak amplitude down before the log, so quiet input falls to 0 dB.
     */
    private static final int AMPLITUDE_DIVISOR = 600;
    private static final int POLL_INTERVAL_MS = 300;
    private static AudioRecorder instance = new AudioRecorder();
    private long startTime;
    private MediaRecorder recorder;
    private Runnable amplitudePoller;
    private String filePath;
    private long stopTime;

	private long sampleTime;

    private AudioRecorder() {
        this.amplitudePoller = new AmplitudePoller(this);
    }

    public static AudioRecorder getInstance() {
        return instance;
    }

    /**
     * Reads the peak amplitude since the previous call and converts it to a dB level. For example,
     * a peak of 6000 gives 6000/600 = 10, and 20*log10(10) = 20 dB. Any scaled value of 1 or less,
     * including a peak below 1200, gives 0. The method reposts itself only while the recorder is
     * non-null, so the loop ends on its own once recording stops.
     */
    final void pollAmplitude() {
        if (this.recorder != null) {
	        int db;
	        int amplitude = this.recorder.getMaxAmplitude() / AMPLITUDE_DIVISOR;
	        if (amplitude > 1) {
		        db = (int) (20 * Math.log10(amplitude));
	        } else {
		        db = 0;
	        }
	        AppLog.logDebug("AudioRecorderHelper", "get max amplitue db="+db);

	        EventBus.getDefault().post(new VoiceDBChangedEvent(db));
            SuperwishApplication.getMainHandler().postDelayed(this.amplitudePoller, POLL_INTERVAL_MS);
        }
    }

    /**
     * Throws when the path is empty. On a setup or start failure, the recorder is released and set
     * to null before the exception is rethrown, so isIdle() stays true and filePath keeps its
     * previous value.
     */
    public void startRecording(String path) throws Exception {
        if (TextUtils.isEmpty(path)) {
            throw new Exception("path is null");
        }
        AppLog.logDebug("AudioRecorderHelper", "filePaht="+path);
        this.recorder = new MediaRecorder();
        try {
            this.recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
            this.recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            this.recorder.setOutputFile(path);
            this.recorder.prepare();
            this.recorder.start();
        } catch (Exception e) {
            this.recorder.release();
            this.recorder = null;
            throw e;
        }
        this.filePath = path;
        this.startTime = System.currentTimeMillis();
        // Stop time starts equal to the start time, so the stop-minus-start length reads 0 until
        // stopRecording runs.
        this.stopTime = this.startTime;

	    // The first direct call starts the self-rescheduling level loop.
	    pollAmplitude();
    }

    /**
     * Returns the recorded length in milliseconds. Returns 0 when nothing was recording or when
     * stop() throws, as it does when recording has barely started. In every case the recorder ends
     * up null and the pending poll is removed.
     */
    public long stopRecording() {
        AppLog.logDebug("AudioRecorderHelper", "stop ");
        if (this.recorder != null) {
            try {
                this.recorder.stop();
                this.recorder.release();
	            this.recorder = null;
	            this.stopTime = System.currentTimeMillis();
                SuperwishApplication.getMainHandler().removeCallbacks(this.amplitudePoller);
                return stopTime - startTime;
            } catch (Exception e) {
                if (AppLog.debugEnabled) {
                    e.printStackTrace();
                }
                recorder.release();
                recorder = null;
            }
        }

        SuperwishApplication.getMainHandler().removeCallbacks(this.amplitudePoller);
        return 0;
    }

    public boolean isIdle() {
        return this.recorder == null;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getElapsedMillis() {
        return System.currentTimeMillis() - this.startTime;
    }

	public long getStartTime() {
		return startTime;
	}

	public long getStopTime() {
		return stopTime;
	}
}
