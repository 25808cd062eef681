package com.bratezo.superwish.view.widget;

import android.support.v4.view.ViewPager;

/**
 * Page listener of the expression panel's indicator. The panel keeps no per-page state, so a page
 * change needs nothing beyond the indicator's own dot update.
 */
class ExpressionPageChangeListener implements ViewPager.OnPageChangeListener {
    final ExpressionView view;

    ExpressionPageChangeListener(ExpressionView view) {
        this.view = view;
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
