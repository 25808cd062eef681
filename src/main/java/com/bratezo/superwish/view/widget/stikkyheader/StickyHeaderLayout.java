package com.bratezo.superwish.view.widget.stikkyheader;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/**
 * Sticky header over a ScrollView. The header lies on top of the ScrollView (both in one
 * FrameLayout); the scroll content gets a top padding of the header's height so that it starts
 * below it. As the content scrolls the header moves up with it until only minHeightHeader of it is
 * left, where it stays. Each scroll is then handed to the scroll listener.
 */
public class StickyHeaderLayout implements ViewTreeObserver.OnScrollChangedListener,
        ViewTreeObserver.OnGlobalLayoutListener {
    private final ScrollView scrollView;
    private final View header;
    private final int minHeightHeader;
    private int headerHeight;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    StickyHeaderLayout(ScrollView scrollView, View header, int minHeightHeader) {
        this.scrollView = scrollView;
        this.header = header;
        this.minHeightHeader = minHeightHeader;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this);
        header.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setScrollListener(ViewTreeObserver.OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    /** Makes room for the header at the top of the scroll content once its height is known. */
    @Override
    public void onGlobalLayout() {
        int height = header.getHeight();
        if (height == headerHeight || scrollView.getChildCount() == 0) {
            return;
        }
        headerHeight = height;
        View content = scrollView.getChildAt(0);
        content.setPadding(content.getPaddingLeft(), headerHeight, content.getPaddingRight(),
                content.getPaddingBottom());
    }

    @Override
    public void onScrollChanged() {
        header.setTranslationY(Math.max(-scrollView.getScrollY(), Math.min(0, minHeightHeader - headerHeight)));
        if (scrollListener != null) {
            scrollListener.onScrollChanged();
        }
    }
}
