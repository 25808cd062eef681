package com.bratezo.superwish.view.widget.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * An indicator of a ViewPager's pages. It takes the pager's page listener over and hands the
 * events on to the listener set with setOnPageChangeListener.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    /** setViewPager, then show initialPosition. */
    void bind(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /** Rebuilds the indicator from the pager's adapter. */
    void notifyDataSetChanged();
}
