/*
 * Extends ScrollView to forward every scroll offset change to one registered LayoutChangeListener.
 * The listener receives the view itself plus the new and old horizontal and vertical offsets.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports scroll position changes to a listener.
 */

public class ObservableScrollView extends ScrollView {

    /**
     * Holds at most one listener; while it is null, scroll changes are not reported.
     */
    private LayoutChangeListener listener;


    public ObservableScrollView(Context context) {
        super(context);
        listener = null;
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listener = null;
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        listener = null;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // super runs first, so the ScrollView finishes its own handling before the listener is
        // called.
        if(listener!=null) {
            listener.onLayoutChanged(this,l,t,oldl,oldt);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setScrollViewListener(LayoutChangeListener listener) {
        this.listener = listener;
    }


}
