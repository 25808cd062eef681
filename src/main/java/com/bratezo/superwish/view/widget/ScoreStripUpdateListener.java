/*
 * Moves the top edge of the strip's indicator rectangle to each animated value and requests a
 * redraw, skipping frames before the rectangle exists. postInvalidate also works off the UI
 * thread.
 */
package com.bratezo.superwish.view.widget;

import android.animation.ValueAnimator;

class ScoreStripUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ScoreStripView view;

    ScoreStripUpdateListener(ScoreStripView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int newTop = (int) animation.getAnimatedValue();
        if (view.indicatorRect != null) {
            view.indicatorRect.top = newTop;
            view.postInvalidate();
        }
    }
}
