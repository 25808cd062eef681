/*
 * Sizes the collapsing header area from the measured views, then resets the scroll to the top.
 */
package com.bratezo.superwish.activity.college;

class CollegeDetailLayoutRunnable implements Runnable {
    final CollegeDetailActivity activity;
    
    CollegeDetailLayoutRunnable(CollegeDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // Measured sizes are zero before layout, so this only gives useful values after a layout
        // pass.
        activity.scrollOffset = activity.headerView.getMeasuredHeight();
        // Example: a content height of 1800 and a minimum header of 150 give a tab area at least
        // 1650 tall.
        activity.tabContainer.setMinimumHeight(activity.findViewById(android.R.id.content)
                .getHeight() - activity.minHeaderHeight);
        activity.scrollContainer.setScrollY(0);
    }

}
