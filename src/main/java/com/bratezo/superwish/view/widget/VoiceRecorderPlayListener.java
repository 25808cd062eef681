/*
 * Playback callback for VoiceRecorderView: both completion and error move the view to PlayFinish
 * and cancel its timer, and an error first shows an error toast.
 */
package com.bratezo.superwish.view.widget;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.PlaybackCallback;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;

class VoiceRecorderPlayListener implements PlaybackCallback {
    final VoiceRecorderView view;

    VoiceRecorderPlayListener(VoiceRecorderView view) {
        this.view = view;
    }

    @Override
    public void onError(int errCode) {
        // The error code is not shown; every error gives the same message.
        ToastHelper.getInstance().showTypedTipRes(view.getContext(), R.string.voice_recorder_play_error, ToastType.ERROR);
        view.setState(RecordState.PlayFinish);
        view.cancelTimer();
    }

    @Override
    public void onComplete() {
        view.setState(RecordState.PlayFinish);
        view.cancelTimer();
    }
}
