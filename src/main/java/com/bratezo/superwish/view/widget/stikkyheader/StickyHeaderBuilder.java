/*
 * Collects a ScrollView, a header view and an optional minimum-height dimension resource, then
 * builds the StickyHeaderLayout that keeps the header over the scroll content.
 */
package com.bratezo.superwish.view.widget.stikkyheader;

import android.view.View;
import android.widget.ScrollView;

/**
 * Builds the sticky header of a ScrollView: StickyHeaderBuilder.stickTo(scrollView)
 * .setHeader(header).setMinHeightHeaderRes(R.dimen.x).build().
 */
public class StickyHeaderBuilder {
    private final ScrollView scrollView;
    private View header;
    private int minHeightHeaderRes;

    private StickyHeaderBuilder(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public static StickyHeaderBuilder stickTo(ScrollView scrollView) {
        return new StickyHeaderBuilder(scrollView);
    }

    public StickyHeaderBuilder setHeader(View header) {
        this.header = header;
        return this;
    }

    /** The height, as a dimension resource, that the header keeps once scrolled away. */
    public StickyHeaderBuilder setMinHeightHeaderRes(int dimenRes) {
        this.minHeightHeaderRes = dimenRes;
        return this;
    }

    public StickyHeaderLayout build() {
        // A resource id of 0 means none was set, so the header may scroll fully away; otherwise
        // the resource is read in pixels.
        int minHeight = minHeightHeaderRes == 0 ? 0
                : scrollView.getResources().getDimensionPixelSize(minHeightHeaderRes);
        // The layout registers its listeners on the scroll view and header as it is made, so
        // setHeader must come first, and each build adds another set of listeners.
        return new StickyHeaderLayout(scrollView, header, minHeight);
    }
}
