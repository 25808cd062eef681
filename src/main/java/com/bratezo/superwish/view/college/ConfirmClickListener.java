/*
 * Applies the combined filter page on confirm: reads each group's selection, stores it as the
 * committed area, type and tags, and calls the filter listener only when something differs. The
 * panel is hidden afterward in every case, even when no listener is set.
 */
package com.bratezo.superwish.view.college;

import android.view.View;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.adapter.college.AdapterBinding;

class ConfirmClickListener implements View.OnClickListener {
    final CollegeCategorizeView categorizeView;

    ConfirmClickListener(CollegeCategorizeView categorizeView) {
        this.categorizeView = categorizeView;
    }

    @Override
    public void onClick(View v) {
        SuperwishApplication.getAnalytics().onEvent("ListFilterConfirm");
        if (categorizeView.categoryTypeListener != null) {
            String areaValue = null;
            String collegeType = null;
            String tagValue = null;
            // Groups are matched by position number; any other number is ignored.
            for (AdapterBinding binding : categorizeView.categoryGroups) {
                switch (binding.position) {
                    case 1:
                        areaValue = binding.adapter.getSelectedValues();
                        break;
                    case 2:
                        tagValue = binding.adapter.getSelectedValues();
                        break;
                    case 3:
                        collegeType = binding.adapter.getSelectedValues();
                        break;
                    default:
                        break;
                }
            }
            // Once changed is true the later comparisons are skipped, but each committed value is
            // still overwritten.
            boolean changed = false;

            if (!categorizeView.isSameString(categorizeView.selectedArea, areaValue)) {
                changed = true;
            }
            categorizeView.selectedArea = areaValue;

            if (!changed && !categorizeView.isSameString(categorizeView.selectedCollegeType, collegeType)) {
                changed = true;
            }
            categorizeView.selectedCollegeType = collegeType;

            if (!changed && !categorizeView.isSameJoinedString(categorizeView.selectedTags, tagValue)) {
                changed = true;
            }
            // Example: "a,b" becomes [a, b]. An empty tag string splits into one empty tag, which
            // joins back to the empty string, so the next comparison still matches.
            if (tagValue == null) {
                categorizeView.selectedTags.clear();
            } else {
                categorizeView.selectedTags.clear();

                String[] tagArray = tagValue.split(",");
                for (String tag : tagArray) {
                    categorizeView.selectedTags.add(tag);
                }
            }

            // After a reset in this session, a specific chosen major is cleared too, and that
            // counts as a change even when no filter group differs.
            if (categorizeView.filterChanged
                    && (categorizeView.selectedMajor != null && !categorizeView.getNolimistString().equals(categorizeView.selectedMajor.major_name))) {
                categorizeView.reset();
                changed = true;
            }
            if (changed && categorizeView.categoryTypeListener != null) {
                // filterChanged is passed here before hide clears it at the end of this method.
                categorizeView.categoryTypeListener.selectCondition(areaValue, tagValue, collegeType, categorizeView.filterChanged);
            }
        }
        categorizeView.hide();
    }
}
