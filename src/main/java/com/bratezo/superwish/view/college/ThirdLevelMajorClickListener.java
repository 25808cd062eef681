/*
 * Handles a tap in the list backed by secondLevelAdapter. It swaps a third_level query parameter
 * into majorLevelFilter, marks the pick, and clears the pick in thirdLevelAdapter. It then expands
 * to three columns, shows loading in the third column's error view and reloads majors.
 */
package com.bratezo.superwish.view.college;

import android.view.View;
import android.widget.AdapterView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.util.StringUtils;
import com.bratezo.superwish.view.error.DefaultErrorView;
import com.bratezo.superwish.view.error.ErrorType;

class ThirdLevelMajorClickListener implements AdapterView.OnItemClickListener {
    final CollegeCategorizeView categorizeView;

    ThirdLevelMajorClickListener(CollegeCategorizeView categorizeView) {
        this.categorizeView = categorizeView;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Major item = (Major) this.categorizeView.secondLevelAdapter.getItem(position);
        // Truncating at third_level keeps earlier parameters such as second_level. For example,
        // "a=1&second_level=X&third_level=Y" becomes "a=1&second_level=X&third_level=Z".
        if (this.categorizeView.majorLevelFilter.contains("third_level")) {
            this.categorizeView.majorLevelFilter = this.categorizeView.majorLevelFilter.substring(0, this.categorizeView.majorLevelFilter.indexOf("third_level"));
            this.categorizeView.majorLevelFilter = this.categorizeView.majorLevelFilter + "third_level=" + StringUtils.urlEncodeSafe(item.major_name);
        } else {
            // The first third-level pick appends with an '&' separator, so "a=1&second_level=X"
            // becomes "a=1&second_level=X&third_level=Z".
            this.categorizeView.majorLevelFilter = this.categorizeView.majorLevelFilter + "&third_level=" + StringUtils.urlEncodeSafe(item.major_name);
        }
        // There is no no-limit branch here, unlike the first-level handler: every tapped item
        // updates the filter and triggers a load.
        this.categorizeView.secondLevelAdapter.setSelectedMajor(item);
        this.categorizeView.thirdLevelAdapter.setSelectedMajor(null);
        this.categorizeView.updateMajorContainers(3);
        // The shared errorView field now refers to the third column's view, and the loading state
        // is shown there before loadMajors runs.
        this.categorizeView.errorView = (DefaultErrorView) this.categorizeView.findViewById(R.id.third_level_error_view);
        this.categorizeView.errorView.setErrorBackgroundColor(-1);
        this.categorizeView.errorView.setVisibility(0);
        this.categorizeView.errorView.setErrorType(ErrorType.Loading);
        this.categorizeView.loadMajors();
    }
}
