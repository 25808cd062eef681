/*
 * Reveals the chart from left to right: each frame sets the clip rectangle's right edge to the
 * view width times the animated value, so 0.5 of 800 px gives 400, then redraws.
 */
package com.bratezo.superwish.view.widget;

import android.animation.ValueAnimator;

class ChartWidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CollegeLineChartView view;

    ChartWidthUpdateListener(CollegeLineChartView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float v = (Float) animation.getAnimatedValue();

        view.clipRect.right = view.getWidth() * v;
        view.postInvalidate();
    }
}
