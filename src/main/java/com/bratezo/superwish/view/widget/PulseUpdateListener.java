/*
 * Scales each animated pulse value by 0.05 into the voice view's phase and requests a redraw, so a
 * value of 1 gives a phase of 0.05.
 */
package com.bratezo.superwish.view.widget;

import android.animation.ValueAnimator;

class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final VoiceSimulateView view;

    PulseUpdateListener(VoiceSimulateView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float v = (Float) animation.getAnimatedValue();

        view.phase = v * 0.05f;
        view.postInvalidate();
    }
}
