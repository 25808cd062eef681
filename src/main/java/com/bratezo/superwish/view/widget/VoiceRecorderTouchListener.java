/*
 * Turns press and release on the record button into recording start and stop, gated on the
 * VoiceRecorderView's state: press starts only from Init, and release stops only while Recording.
 */
package com.bratezo.superwish.view.widget;

import android.view.MotionEvent;
import android.view.View;

class VoiceRecorderTouchListener implements View.OnTouchListener {
    final VoiceRecorderView view;

    VoiceRecorderTouchListener(VoiceRecorderView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent v) {
        switch (v.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (this.view.state == RecordState.Init) {
                    this.view.startRecording();
                }
                break;
            // Cancel is treated like release, so recording stops when a parent takes over the
            // gesture.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (this.view.state == RecordState.Recording) {
                    this.view.stopRecording();
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's other touch and click
        // handling still runs.
        return false;
    }
}
