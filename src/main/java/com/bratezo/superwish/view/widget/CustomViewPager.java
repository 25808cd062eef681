/*
 * A ViewPager that ignores touches while it has no pages and blocks swipes for a short time after
 * one adapter replaces another. setAdapter clears swipeEnabled and posts a ViewPagerEnableRunnable
 * for this pager to the app's main handler with a 100 ms delay.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bratezo.superwish.SuperwishApplication;

/**
 * 自定义的viewpager：没有数据时不处理触摸事件，<br/>
 * 更换adapter后将swipeEnabled设置成false，并通过handler延时恢复。
 * 
 */
public class CustomViewPager extends ViewPager {
    boolean swipeEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With no adapter or zero pages, returning false lets the touch reach other views.
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike interception, this also refuses touches while swipeEnabled is false.
        if (getAdapter() == null || getAdapter().getCount() == 0 || !swipeEnabled) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter oldAdapter = getAdapter();
        // Setting the first adapter, with none before it, leaves swipes enabled; only a
        // replacement starts the 100 ms block.
        if (oldAdapter != null) {
            swipeEnabled = false;
            SuperwishApplication.getMainHandler().postDelayed(new ViewPagerEnableRunnable(this), 100);
        }
        super.setAdapter(adapter);
    }

}
