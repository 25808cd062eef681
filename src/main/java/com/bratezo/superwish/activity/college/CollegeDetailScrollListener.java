/*
 * Follows the detail page scroll to switch between the expanded header and the compact head bar.
 * It also fades in a cover mask as the header scrolls away.
 */
package com.bratezo.superwish.activity.college;

import android.view.View;
import android.view.ViewTreeObserver;

class CollegeDetailScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    final CollegeDetailActivity activity;
    
    CollegeDetailScrollListener(CollegeDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onScrollChanged() {
        final int y = activity.scrollContainer.getScrollY();
        // maxHeaderHeight holds the last scroll position seen, so repeated callbacks at the same y
        // are skipped.
        if (activity.maxHeaderHeight == y) return;
        activity.maxHeaderHeight = y;
        // Nothing is computed until scrollOffset has been set from the measured header.
        if (activity.scrollOffset <= 0) return;
        
        // Example: with scrollOffset 600, minHeaderHeight 100 and y 250, ratio is 0.5, so the mask
        // is half opaque.
        float ratio = y * 1f / (activity.scrollOffset - activity.minHeaderHeight);
        
        // The header collapses once y reaches scrollOffset minus minHeaderHeight, which is 500 in
        // the example and is where ratio reaches 1.
        if (activity.scrollOffset - y <= activity.minHeaderHeight) {
            activity.headBar.setVisibility(View.VISIBLE);
            activity.headBarContainer.setVisibility(View.VISIBLE);
            activity.headBarView.setVisibility(View.GONE);
            activity.backViewContainer.setVisibility(View.GONE);
        } else {
            activity.headBar.setVisibility(View.GONE);
            activity.headBarContainer.setVisibility(View.GONE);
            activity.headBarView.setVisibility(View.VISIBLE);
            activity.backViewContainer.setVisibility(View.VISIBLE);
        }
        activity.coverMask.setVisibility(ratio <= 0f ? View.GONE : View.VISIBLE);
        activity.coverMask.setAlpha(ratio);
    }

}
