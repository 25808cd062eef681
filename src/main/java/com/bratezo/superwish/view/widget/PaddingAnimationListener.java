/*
 * End handler for the header collapse animation started by ListPaddingResetRunnable. Whether the
 * animation ends or is cancelled, it pins the header's top padding to minus headerHeight, so the
 * header finishes hidden in both cases.
 */
package com.bratezo.superwish.view.widget;

import android.animation.Animator;

class PaddingAnimationListener implements Animator.AnimatorListener {
    final ListPaddingResetRunnable runner;

    PaddingAnimationListener(ListPaddingResetRunnable runner) {
        this.runner = runner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        runner.view.headerLayout.setPadding(0, runner.view.headerHeight * -1, 0, 0);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        runner.view.headerLayout.setPadding(0, runner.view.headerHeight * -1, 0, 0);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
