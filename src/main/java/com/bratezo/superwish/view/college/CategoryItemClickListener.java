/*
 * Handles taps in the content list of the combined filter page, toggling items in multi-select
 * groups and selecting items in single-select groups.
 */
package com.bratezo.superwish.view.college;

import android.view.View;
import android.widget.AdapterView;

import com.bratezo.superwish.adapter.college.FilterValueAdapter;
import com.bratezo.superwish.adapter.college.TypeSelectItem;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CollegeCategorizeView categorizeView;

    CategoryItemClickListener(CollegeCategorizeView categorizeView) {
        this.categorizeView = categorizeView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is fetched at tap time rather than cached, so position always indexes the
        // adapter the list holds at that moment.
        FilterValueAdapter contentAdapter = (FilterValueAdapter) categorizeView.categoryTypeContentListView.getAdapter();
        TypeSelectItem item = (TypeSelectItem) contentAdapter.getItem(position);
        // Only a multi-select adapter lets a second tap clear an item; in a single-select one,
        // tapping the chosen item again just selects it once more.
        if (contentAdapter.isMultiSelect() && contentAdapter.isSelected(item)) {
            contentAdapter.deselect(item);
        } else {
            contentAdapter.select(item);
        }
    }
}
