/*
 * Keeps ScoreStripView's animating flag true from the start of an animation until it ends or is
 * cancelled. Both end and cancel clear the flag, so it is reset however the animation stops.
 * Repeats leave it set.
 */
package com.bratezo.superwish.view.widget;

import android.animation.Animator;

class ScoreStripAnimatorListener implements Animator.AnimatorListener {
    final ScoreStripView view;

    ScoreStripAnimatorListener(ScoreStripView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        view.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.animating = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        view.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
