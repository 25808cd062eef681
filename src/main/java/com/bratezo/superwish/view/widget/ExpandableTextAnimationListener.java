/*
 * Listener for the expand animation. When the animation begins it sets the content to its starting
 * alpha; at the end it clears the animation from the view and resets the view's interceptTouch
 * flag to false.
 */
package com.bratezo.superwish.view.widget;

import android.view.animation.Animation;

class ExpandableTextAnimationListener implements Animation.AnimationListener {
    final ExpandableTextView view;

    ExpandableTextAnimationListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ExpandableTextView.setViewAlpha(view.contentView, view.animationAlpha);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.clearAnimation();
        view.interceptTouch = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
