package com.bratezo.superwish.view.college;

import android.view.View;
import android.widget.AdapterView;

import com.bratezo.superwish.adapter.college.TypeSelectItem;

/**
 * Handles a tap on a row of the college type list. It marks the row selected in its adapter and
 * closes the panel. It reports the value only when it differs from the stored selectedCollegeType.
 */
class CollegeTypeItemClickListener implements AdapterView.OnItemClickListener {
    final CollegeCategorizeView categorizeView;

    CollegeTypeItemClickListener(CollegeCategorizeView categorizeView) {
        this.categorizeView = categorizeView;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TypeSelectItem item = (TypeSelectItem) this.categorizeView.collegeTypeAdapter.getItem(position);
        this.categorizeView.collegeTypeAdapter.select(item);
        this.categorizeView.hide();
        // isSameString decides equality, so re-tapping the current type just hides the panel and
        // fires no callback.
        if (!this.categorizeView.isSameString(this.categorizeView.selectedCollegeType, item.value)) {
            // The stored field changes even when no categoryTypeListener is set, so the next tap
            // compares against this value.
            this.categorizeView.selectedCollegeType = item.value;
            if (this.categorizeView.categoryTypeListener != null) {
                this.categorizeView.categoryTypeListener.selectCollegeType(item.value);
            }
        }
    }
}
