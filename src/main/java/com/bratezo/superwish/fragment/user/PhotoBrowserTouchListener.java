/*
 * Watches touches on the photo browser and calls needsHeadbar on the fragment when a press below
 * the head bar ends or is cancelled.
 */
package com.bratezo.superwish.fragment.user;

import android.view.MotionEvent;
import android.view.View;

class PhotoBrowserTouchListener implements View.OnTouchListener {

    final PhotoBrowserFragment fragment;

    PhotoBrowserTouchListener(PhotoBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // touches on the head bar are ignored
        if (event.getY() < fragment.headBarView.getY() + fragment.headBarView.getHeight()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (fragment.fromFlag == 2) {
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fragment.needsHeadbar();
                break;
        }
        return false;
    }

}
