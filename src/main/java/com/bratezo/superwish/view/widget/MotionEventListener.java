/*
 * Callback that receives raw touch events forwarded from a view.
 */
package com.bratezo.superwish.view.widget;

import android.view.MotionEvent;

public interface MotionEventListener {
    void onTouchEvent(MotionEvent event);
}
