/*
 * Handles a tap on a row of the area list. It marks the row selected in the area adapter and hides
 * the categorize view. It notifies the filter listener only when the tapped value differs from the
 * stored selectedArea.
 */
package com.bratezo.superwish.view.college;

import android.view.View;
import android.widget.AdapterView;

import com.bratezo.superwish.adapter.college.TypeSelectItem;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
    final CollegeCategorizeView categorizeView;

    AreaItemClickListener(CollegeCategorizeView categorizeView) {
        this.categorizeView = categorizeView;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TypeSelectItem item = (TypeSelectItem) this.categorizeView.areaAdapter.getItem(position);
        this.categorizeView.areaAdapter.select(item);
        this.categorizeView.hide();
        // Comparison goes through isSameString, so tapping the already chosen area closes the
        // panel without any callback.
        if (!this.categorizeView.isSameString(this.categorizeView.selectedArea, item.value)) {
            // The field is updated before the callback, so a listener reading selectedArea already
            // sees the new value.
            this.categorizeView.selectedArea = item.value;
            if (this.categorizeView.categoryTypeListener != null) {
                this.categorizeView.categoryTypeListener.selectArea(item.value);
            }
        }
    }
}
