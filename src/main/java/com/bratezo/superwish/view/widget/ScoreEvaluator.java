/*
 * Integer evaluator that interpolates between the start and end values fixed at construction,
 * ignoring the animator's own from and to values; e.g. 0 to 270 at fraction 0.5 gives 135, with
 * any fraction truncated.
 */
package com.bratezo.superwish.view.widget;

import android.animation.TypeEvaluator;

class ScoreEvaluator implements TypeEvaluator<Integer> {
    final int startValue;
    final int endValue;
    final MyScoreAdjustView view;

    ScoreEvaluator(MyScoreAdjustView view, int startValue, int endValue) {
        this.view = view;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public Integer evaluate(float fraction, Integer from, Integer to) {
        return (int) (startValue + ((endValue - startValue) * fraction));
    }

}
