/*
 * Decides whether a tap in the photo browser shows or hides the header and footer bars. Touches
 * over the header, or over the footer while it is visible, are ignored. A press starts the hide
 * timer, and on release the bars toggle only if that timer has not fired and no animation holds
 * keepBars, after which the timer is cancelled. Every path returns false, so the touch still
 * reaches other handlers.
 */
package com.bratezo.superwish.activity.albumphotopicker;

import android.view.MotionEvent;
import android.view.View;

class PhotoBrowserTouchListener implements View.OnTouchListener {

    final PhotoBrowserActivity activity;

    PhotoBrowserTouchListener(PhotoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float currentTouchY = event.getY();
        float headerY = activity.header.getY();
        float footerY = activity.footer.getY();

        // 触摸落在Header或可见的Footer上时不处理
        if (activity.footer.getVisibility() == View.VISIBLE) {
            if (currentTouchY < headerY + activity.header.getHeight() || currentTouchY > footerY) {
                return false;
            }
        } else {
            if (currentTouchY < headerY + activity.header.getHeight()) {
                return false;
            }
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!activity.keepBars) {
                    activity.startHideTimer();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // If ControlsHideTask fired before release, timerActive is true and neither branch
                // runs, so a long press leaves the bars as they are.
                if (!activity.timerActive && activity.barsHidden && !activity.keepBars) {
                    activity.showBars();
                } else if (!activity.timerActive && !activity.barsHidden && !activity.keepBars) {
                    activity.hideBars();
                }

                activity.cancelHideTimer();
                break;
            default:
                break;
        }
        return false;
    }
}
