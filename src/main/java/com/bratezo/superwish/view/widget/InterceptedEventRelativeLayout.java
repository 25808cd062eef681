/*
 * A RelativeLayout that hands each touch event it is asked to intercept to a stored listener, then
 * claims or passes on the gesture according to a flag that defaults to true.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptedEventRelativeLayout extends RelativeLayout {


    public InterceptedEventRelativeLayout(Context context) {
        super(context);
    }

    public InterceptedEventRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptedEventRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * When true, the down event is intercepted, so the framework stops calling
     * onInterceptTouchEvent for the rest of that gesture and children receive none of it.
     */
    private boolean interceptEvent = true;

    private OnTouchListener touchListener = null;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (touchListener != null) {
            touchListener.onTouch(this, ev);
        }

        return interceptEvent;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	return super.onTouchEvent(event);
    }

    public void setInterceptEvent(boolean interceptEvent) {
        this.interceptEvent = interceptEvent;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // Stored for the interception path instead of being installed as the view's own touch
        // listener; the listener's return value is ignored.
        touchListener = l;
    }

}
