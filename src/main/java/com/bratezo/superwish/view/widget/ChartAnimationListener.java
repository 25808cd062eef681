/*
 * Keeps the chart view's animated flag true only while an animation runs, clearing it on both end
 * and cancel so the flag does not stay set after a stopped animation.
 */
package com.bratezo.superwish.view.widget;

import android.animation.Animator;

class ChartAnimationListener implements Animator.AnimatorListener {
    final CollegeLineChartView view;

    ChartAnimationListener(CollegeLineChartView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.animated = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.animated = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.animated = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
