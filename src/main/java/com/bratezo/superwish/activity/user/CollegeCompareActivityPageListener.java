package com.bratezo.superwish.activity.user;

import android.support.v4.view.ViewPager;

/**
 * The compare pager's page listener. The last/next buttons stay active on every page (the pager
 * clamps their target), so a page change needs nothing more.
 */
class CollegeCompareActivityPageListener implements ViewPager.OnPageChangeListener {

    final CollegeCompareActivity activity;

    CollegeCompareActivityPageListener(CollegeCompareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
