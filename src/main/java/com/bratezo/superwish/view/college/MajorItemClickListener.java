/*
 * Handles a tap in the list backed by thirdLevelAdapter. It marks the major selected there and
 * closes the panel. It reports the major at level 3 only when it differs from the current
 * selectedMajor.
 */
package com.bratezo.superwish.view.college;

import android.view.View;
import android.widget.AdapterView;

import com.bratezo.superwish.model.contact.Major;

class MajorItemClickListener implements AdapterView.OnItemClickListener {
    final CollegeCategorizeView categorizeView;

    MajorItemClickListener(CollegeCategorizeView categorizeView) {
        this.categorizeView = categorizeView;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Major item = (Major) this.categorizeView.thirdLevelAdapter.getItem(position);
        this.categorizeView.thirdLevelAdapter.setSelectedMajor(item);
        this.categorizeView.hide();
        // This is a reference comparison: a different Major object with the same content still
        // counts as a change and is reported.
        if (item != this.categorizeView.selectedMajor) {
            this.categorizeView.selectedMajor = item;
            if (this.categorizeView.categoryTypeListener != null) {
                this.categorizeView.categoryTypeListener.selectMajor(item, 3);
            }
        }
    }
}
