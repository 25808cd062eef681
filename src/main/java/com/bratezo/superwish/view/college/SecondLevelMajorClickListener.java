/*
 * Handles a tap in the list backed by firstLevelAdapter. It records that pick and clears the picks
 * in the two deeper adapters. For the no-limit item it collapses to one column. Otherwise it
 * writes a second_level query parameter into majorLevelFilter, shows loading in the second
 * column's error view and reloads majors.
 */
package com.bratezo.superwish.view.college;

import android.view.View;
import android.widget.AdapterView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.view.error.DefaultErrorView;
import com.bratezo.superwish.view.error.ErrorType;

class SecondLevelMajorClickListener implements AdapterView.OnItemClickListener {
    final CollegeCategorizeView categorizeView;

    SecondLevelMajorClickListener(CollegeCategorizeView categorizeView) {
        this.categorizeView = categorizeView;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Major item = (Major) this.categorizeView.firstLevelAdapter.getItem(position);
        this.categorizeView.firstLevelAdapter.setSelectedMajor(item);
        // Deeper picks are cleared first, so MajorConfirmClickListener falls back to this level
        // until a deeper major is picked again under the new parent.
        this.categorizeView.secondLevelAdapter.setSelectedMajor(null);
        this.categorizeView.thirdLevelAdapter.setSelectedMajor(null);
        // The no-limit item returns before any filter change or load, so majorLevelFilter keeps
        // whatever parameters it had.
        if (this.categorizeView.getNolimistString().equals(item.major_name)) {
            this.categorizeView.updateMajorContainers(1);
            return;
        }
        // Replace any previous second_level parameter (and what follows it) with the new one
        if (this.categorizeView.majorLevelFilter.contains("second_level")) {
            // Cutting at the first second_level also drops any third_level part after it. For
            // example, "a=1&second_level=X&third_level=Y" becomes "a=1&" and then
            // "a=1&second_level=Z".
            this.categorizeView.majorLevelFilter = this.categorizeView.majorLevelFilter.substring(0, this.categorizeView.majorLevelFilter.indexOf("second_level"));
            this.categorizeView.majorLevelFilter = this.categorizeView.majorLevelFilter + "second_level=" + StringUtils.urlEncodeSafe(item.major_name);
        } else {
            // Without a previous second_level, an '&' separator is added, so "a=1" becomes
            // "a=1&second_level=Z".
            this.categorizeView.majorLevelFilter = this.categorizeView.majorLevelFilter + "&second_level=" + StringUtils.urlEncodeSafe(item.major_name);
        }
        this.categorizeView.updateMajorContainers(2);
        // The shared errorView field is reassigned on every such tap, so it refers to whichever
        // column's error view was set last.
        this.categorizeView.errorView = (DefaultErrorView) this.categorizeView.findViewById(R.id.second_level_error_view);
        this.categorizeView.errorView.setErrorBackgroundColor(-1);
        // 0 is View.VISIBLE; the error view is shown in its Loading state before loadMajors runs.
        this.categorizeView.errorView.setVisibility(0);
        this.categorizeView.errorView.setErrorType(ErrorType.Loading);
        this.categorizeView.loadMajors();
    }
}
