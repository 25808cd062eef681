/*
 * On each animation frame, rotates the pointer to the animated integer value and passes that same
 * value to the score strip, along with 450 minus half the strip width; e.g. width 60 gives 420.
 */
package com.bratezo.superwish.view.widget;

import android.animation.ValueAnimator;

class ScoreAdjustUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MyScoreAdjustView view;

    ScoreAdjustUpdateListener(MyScoreAdjustView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int rotation = (int) animation.getAnimatedValue();
        view.pointerView.setRotation(rotation);
        view.scoreStrip.setAngles(rotation, 450 - view.stripWidth / 2);
    }
}
