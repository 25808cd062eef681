/*
 * Tab click handler that switches the ViewPager to the clicked tab's index, read from the
 * MyTitleTabView. When the clicked tab is already current, it also notifies the reselect listener,
 * if one is set.
 */
package com.bratezo.superwish.view.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final MyTitleTabPageIndicator indicator;

    TabClickListener(MyTitleTabPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View view) {
        MyTitleTabView tabView = (MyTitleTabView) view;
        // This is read before switching; after setCurrentItem, both values would always match.
        int oldSelected = indicator.viewPager.getCurrentItem();
        int newSelected = tabView.getIndex();
        indicator.viewPager.setCurrentItem(newSelected);
        if (oldSelected == newSelected && indicator.tabReselectedListener != null) {
            indicator.tabReselectedListener.onIndexChanged(newSelected);
        }
    }
}
