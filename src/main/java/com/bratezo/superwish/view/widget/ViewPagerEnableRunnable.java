/*
 * Runnable that turns the pager's swipeEnabled flag back on when run.
 */
package com.bratezo.superwish.view.widget;

class ViewPagerEnableRunnable implements Runnable {
    final CustomViewPager pager;

    ViewPagerEnableRunnable(CustomViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.swipeEnabled = true;
    }
}
