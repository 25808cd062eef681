/*
 * Countdown timer that drives the recorder view: max and ts are the total duration and tick
 * interval in milliseconds. Every tick sends a message with cmd 1 and the finish sends cmd 2, both
 * through the view's uiHandler.
 */
package com.bratezo.superwish.view.widget;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;

class VoiceRecorderTimer extends CountDownTimer {

    final VoiceRecorderView view;

    VoiceRecorderTimer(VoiceRecorderView view, long max, long ts) {
        super(max, ts);

        this.view = view;
    }

    @Override
    public void onFinish() {
        Message msg = new Message();

        Bundle data = new Bundle();
        data.putInt("cmd", 2); // 完成

        msg.setData(data);

        view.uiHandler.sendMessage(msg);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        Message msg = new Message();

        Bundle data = new Bundle();
        data.putInt("cmd", 1);

        msg.setData(data);

        view.uiHandler.sendMessage(msg);
    }
}
