package com.bratezo.superwish.activity.albumphotopicker;

import android.support.v4.view.ViewPager;

/**
 * Keeps the browser's current index on the page shown and updates the page number (and the
 * select mark) for it.
 */
class PhotoBrowserPageListener implements ViewPager.OnPageChangeListener {

    final PhotoBrowserActivity activity;

    PhotoBrowserPageListener(PhotoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentIndex = position;
        activity.updatePageIndicator();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
