/*
 * Sets the browser's keepBars flag for as long as an animation runs, so the touch listener neither
 * starts the hide timer nor toggles the bars mid-animation; repeats change nothing.
 */
package com.bratezo.superwish.activity.albumphotopicker;

import android.view.animation.Animation;

class BrowserAnimationListener implements Animation.AnimationListener {

    final PhotoBrowserActivity activity;

    BrowserAnimationListener(PhotoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.keepBars = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Empty
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.keepBars = false;
    }
}
