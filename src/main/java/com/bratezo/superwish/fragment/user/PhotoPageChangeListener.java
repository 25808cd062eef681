package com.bratezo.superwish.fragment.user;

import android.support.v4.view.ViewPager;

/**
 * Keeps the fragment's current index on the page shown and updates the title for it.
 */
class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

    final PhotoBrowserFragment fragment;

    PhotoPageChangeListener(PhotoBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentIndex = position;
        fragment.updateTitle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
