/*
 * When the opening animation ends or is cancelled, sets the layout's state to ANIMATION_END and
 * redraws, so the pie is drawn without the mask; start and repeat do nothing.
 */
package com.bratezo.superwish.view.widget.pieview;

import android.animation.Animator;

import java.util.ArrayList;

/**
 * Ends the opening animation: the mask goes and the whole pie shows.
 */
class AngleAnimatorListener implements Animator.AnimatorListener {
    final PieButtonLayout layout;
    final ArrayList values;

    AngleAnimatorListener(PieButtonLayout layout, ArrayList values) {
        this.layout = layout;
        this.values = values;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.animState = PieAnimState.ANIMATION_END;
        layout.invalidate();
    }

    /**
     * A cancel takes the same step as the end, so a stopped animation does not leave the mask over
     * part of the pie.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        layout.animState = PieAnimState.ANIMATION_END;
        layout.invalidate();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
