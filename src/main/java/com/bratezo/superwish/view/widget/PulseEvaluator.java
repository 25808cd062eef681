/*
 * Triangle evaluator that ignores the start and end values: it returns 2·fraction up to the
 * midpoint and 2−2·fraction after it, so 0.25 gives 0.5, 0.5 gives 1 and 0.75 gives 0.5.
 */
package com.bratezo.superwish.view.widget;

import android.animation.TypeEvaluator;

class PulseEvaluator implements TypeEvaluator {
    final VoiceSimulateView view;

    PulseEvaluator(VoiceSimulateView view) {
        this.view = view;
    }

    public Float interpolate(float fraction, Float startValue, Float endValue) {
        if (fraction <= 0.5f) {
            return fraction * 2;
        } else {
            return 2 - 2 * fraction;
        }
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (Float) startValue, (Float) endValue);
    }
}
