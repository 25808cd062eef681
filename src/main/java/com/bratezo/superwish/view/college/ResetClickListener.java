/*
 * Reset button of the combined filter page: returns every group to no limit and marks the reset so
 * confirm also clears a chosen major.
 */
package com.bratezo.superwish.view.college;

import android.view.View;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.adapter.college.AdapterBinding;

class ResetClickListener implements View.OnClickListener {
    final CollegeCategorizeView categorizeView;

    ResetClickListener(CollegeCategorizeView categorizeView) {
        this.categorizeView = categorizeView;
    }

    @Override
    public void onClick(View v) {
        SuperwishApplication.getAnalytics().onEvent("ListFilterReset");
        for (AdapterBinding binding : categorizeView.categoryGroups) {
            // Only the adapters change here; the committed values stay as they are until confirm.
            binding.adapter.selectByValue("");
        }
        categorizeView.filterChanged = true;
    }
}
