/*
 * Applies each frame's Integer value from the header collapse animation as the header's top
 * padding, leaving the other three paddings at zero.
 */
package com.bratezo.superwish.view.widget;

import android.animation.ValueAnimator;

class PaddingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ListPaddingResetRunnable runner;

    PaddingUpdateListener(ListPaddingResetRunnable runner) {
        this.runner = runner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int v = (Integer) animation.getAnimatedValue();

        runner.view.headerLayout.setPadding(0, v, 0, 0);
    }
}
