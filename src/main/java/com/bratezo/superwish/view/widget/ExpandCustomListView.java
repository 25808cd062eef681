/*
 * A list that measures its full content height so that all rows are laid out, for example inside a
 * scrolling parent.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 完全展开的{@link android.widget.ListView ListView}，高度随内容撑开
 * 
 */
public class ExpandCustomListView extends CustomListView {

    public ExpandCustomListView(Context context) {
        super(context);
    }

    public ExpandCustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandCustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is a very large size that still fits in a MeasureSpec's size
        // bits; with AT_MOST the list can measure every row instead of only what fits the given
        // height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
