/*
 * Switches the filter panel's content list to the adapter bound to the tapped tab and marks that
 * tab selected. It then logs an analytics event chosen by the tab's position.
 */
package com.bratezo.superwish.view.college;

import android.view.View;
import android.widget.AdapterView;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.adapter.college.AdapterBinding;

class TabClickListener implements AdapterView.OnItemClickListener {
    final CollegeCategorizeView categorizeView;

    TabClickListener(CollegeCategorizeView categorizeView) {
        this.categorizeView = categorizeView;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AdapterBinding item = (AdapterBinding) this.categorizeView.categoryTypeAdapter.getItem(position);
        // The content adapter is replaced and the tab marked selected for every position, before
        // any analytics branch returns.
        this.categorizeView.categoryTypeContentListView.setAdapter(item.adapter);
        this.categorizeView.categoryTypeAdapter.setSelected(item);
        // Only positions 0, 1 and 2 log an event; any other tab switches content silently.
        switch (position) {
            case 0:
                SuperwishApplication.getAnalytics().onEvent("ListArea");
                return;
            case 1:
                SuperwishApplication.getAnalytics().onEvent("ListTag");
                return;
            case 2:
                SuperwishApplication.getAnalytics().onEvent("ListCategory");
                return;
            default:
                return;
        }
    }
}
