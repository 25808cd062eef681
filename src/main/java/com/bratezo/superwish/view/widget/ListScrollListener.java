/*
 * Callback receiving the same scroll-position arguments as AbsListView's onScroll.
 */
package com.bratezo.superwish.view.widget;

import android.widget.AbsListView;

public interface ListScrollListener {
    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
