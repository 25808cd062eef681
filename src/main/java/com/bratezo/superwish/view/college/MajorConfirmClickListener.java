/*
 * Confirms the major picked in the three-column major selector. It logs an analytics event and
 * takes the deepest column that has a selection. It reports that major to the filter listener
 * unless it is the one already confirmed, then always closes the panel.
 */
package com.bratezo.superwish.view.college;

import android.view.View;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.model.contact.Major;

class MajorConfirmClickListener implements View.OnClickListener {
    final CollegeCategorizeView categorizeView;

    MajorConfirmClickListener(CollegeCategorizeView categorizeView) {
        this.categorizeView = categorizeView;
    }

    public void onClick(View v) {
        SuperwishApplication.getAnalytics().onEvent("ListFilterConfirm");
        // Use the deepest selected major level
        int majorLevel = 3;
        Major selected = this.categorizeView.thirdLevelAdapter.getSelectedMajor();
        // Fallback chain: with no third-column pick but a second-column pick, the level becomes 2.
        // With neither, the first column's pick is used at level 1, and that pick may itself be
        // null.
        if (selected == null) {
            majorLevel = 2;
            selected = this.categorizeView.secondLevelAdapter.getSelectedMajor();
            if (selected == null) {
                selected = this.categorizeView.firstLevelAdapter.getSelectedMajor();
                majorLevel = 1;
            }
        }
        // Reporting is skipped when there is no listener, no selection, or the same Major object
        // was confirmed before; the check uses identity, not equals.
        if (!(this.categorizeView.categoryTypeListener == null || selected == null || selected == this.categorizeView.selectedMajor)) {
            // A "no limit" pick clears the major filter with selectMajor(null, 1), but only when a
            // major was previously set. Choosing no limit from a cleared state therefore sends
            // nothing.
            if (this.categorizeView.getNolimistString().equals(selected.major_name)) {
                if (this.categorizeView.selectedMajor != null) {
                    this.categorizeView.categoryTypeListener.selectMajor(null, 1);
                }
            } else {
                this.categorizeView.categoryTypeListener.selectMajor(selected, majorLevel);
            }
            // The no-limit item is stored as well, so the identity check above suppresses
            // confirming it again.
            this.categorizeView.selectedMajor = selected;
        }
        this.categorizeView.hide();
    }
}
