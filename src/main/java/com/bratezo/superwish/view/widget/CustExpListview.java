/*
 * An ExpandableListView that discards the height it is offered and measures itself as tall as all
 * its rows together.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;


public class CustExpListview extends ExpandableListView {
    public CustExpListview(Context context) {
        super(context);
    }

    public CustExpListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustExpListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest AT_MOST height so every row is laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The incoming heightMeasureSpec is ignored; MAX_VALUE >> 2 is the largest size that fits
        // beside the two mode bits a MeasureSpec keeps at the top.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
