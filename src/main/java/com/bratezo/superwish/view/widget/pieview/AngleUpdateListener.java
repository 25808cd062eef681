package com.bratezo.superwish.view.widget.pieview;

import android.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * Moves the edge of the opening mask to each animated angle and redraws the pie.
 */
class AngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final PieButtonLayout layout;
    final ArrayList values;

    AngleUpdateListener(PieButtonLayout layout, ArrayList values) {
        this.layout = layout;
        this.values = values;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.animStart = (Integer) animation.getAnimatedValue();
        layout.animState = PieAnimState.ANIMATION_ING;
        layout.invalidate();
    }
}
