/*
 * Handles timer messages for the voice recorder view, reading the command from the message
 * bundle's "cmd" entry. Command 1 refreshes recording or playback progress, and command 2 stops a
 * recording that is still running.
 */
package com.bratezo.superwish.view.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bratezo.superwish.util.AudioPlayer;
import com.bratezo.superwish.util.AudioRecorder;
import com.bratezo.superwish.util.DateTimeUtils;

class VoiceRecorderHandler extends Handler {

    final VoiceRecorderView view;

    VoiceRecorderHandler(VoiceRecorderView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        int command = msg.getData().getInt("cmd");

        switch (command) {
            case 1: // 状态更新
                if (view.state == RecordState.Recording) {
                    // Recording stops once the elapsed time reaches maxSeconds, and a countdown
                    // shows during the last 10 seconds; with maxSeconds 60 and 52,300 ms elapsed,
                    // integer division gives 52, so 8 seconds remain.
                    view.recordLength = AudioRecorder.getInstance().getElapsedMillis();
                    if (view.recordLength >= view.maxSeconds * 1000) {
                        view.stopRecording();
                        view.remainTimeContainer.setVisibility(View.INVISIBLE);
                    } else {
                        if (view.maxSeconds - view.recordLength / 1000 <= 10) {
                            view.remainTimeContainer.setVisibility(View.VISIBLE);
                            view.remainTimeText.setText(DateTimeUtils.formatSeconds(view.maxSeconds - (int) view.recordLength / 1000));
                        } else {
                            view.remainTimeContainer.setVisibility(View.INVISIBLE);
                        }
                    }
                } else if (view.state == RecordState.Playing) {
                    view.playPosition = AudioPlayer.getInstance().getElapsedMillis();
                    // The playback position is capped at the recorded length so the progress
                    // fraction stays at most 1; 5,000 of 20,000 ms gives 0.25.
                    if (view.playPosition > view.recordLength) {
                        view.playPosition = view.recordLength;
                    }

                    view.tipText.setText(DateTimeUtils.formatSeconds(view.toSeconds(view.playPosition)));
                    view.playProgress.setProgress((view.playPosition * 1.0f) / view.recordLength);
                }
                break;
            case 2: // 录音完成
                // Command 2 is ignored unless recording is still under way, so a finish message
                // arriving after a manual stop does nothing.
                if (view.state == RecordState.Recording) {
                    view.stopRecording();
                }
                break;
            default:
                break;

        }
    }
}
