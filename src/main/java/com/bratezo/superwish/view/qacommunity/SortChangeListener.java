/*
 * Callback told which sort type was picked; SortTabClickListener passes 0 for time and 1 for hot.
 */
package com.bratezo.superwish.view.qacommunity;

public interface SortChangeListener {
    void onSortSelected(int sortType);
}
