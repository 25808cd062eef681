/*
 * Collapses the list header. It stops the page-turning animation, then animates the header's top
 * padding linearly over 250 ms from its current value to minus headerHeight, which shifts the
 * header up out of view by its full height.
 */
package com.bratezo.superwish.view.widget;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

class ListPaddingResetRunnable implements Runnable {
    final CustomListView view;

    ListPaddingResetRunnable(CustomListView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.pageTurningView.stopTurnAnim();

        ValueAnimator animation = new ValueAnimator();
        animation.setDuration(250);
        animation.setInterpolator(new LinearInterpolator());
        animation.setObjectValues(view.headerLayout.getPaddingTop(), view.headerHeight * -1);
        animation.addUpdateListener(new PaddingUpdateListener(this));
        animation.addListener(new PaddingAnimationListener(this));

        animation.start();
    }
}
