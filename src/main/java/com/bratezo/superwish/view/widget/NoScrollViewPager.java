/*
 * A CustomViewPager that ignores swipes: scrollable is false and nothing here changes it, so both
 * touch methods return false without calling super. Pages can still change through setCurrentItem.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends CustomViewPager {

    private boolean scrollable = false;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollable && super.onInterceptTouchEvent(event);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	return scrollable && super.onTouchEvent(event);
    }
}
