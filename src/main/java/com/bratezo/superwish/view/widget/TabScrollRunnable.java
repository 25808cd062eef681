package com.bratezo.superwish.view.widget;

import android.view.View;

/**
 * Scrolls the tab strip so that the selected tab sits in the middle, then clears the pending task.
 */
class TabScrollRunnable implements Runnable {
    final MyTitleTabPageIndicator indicator;
    final View tab;

    TabScrollRunnable(MyTitleTabPageIndicator indicator, View tab) {
        this.indicator = indicator;
        this.tab = tab;
    }

    @Override
    public void run() {
        final int scrollPos = tab.getLeft() - (indicator.getWidth() - tab.getWidth()) / 2;
        indicator.smoothScrollTo(scrollPos, 0);
        indicator.tabSelectorTask = null;
    }
}
