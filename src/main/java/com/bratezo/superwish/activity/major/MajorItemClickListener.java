/*
 * Opens the detail screen for a tapped list row when the adapter item at that position is a Major.
 */
package com.bratezo.superwish.activity.major;

import android.view.View;
import android.widget.AdapterView;

import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.view.ActivityNavigator;

class MajorItemClickListener implements AdapterView.OnItemClickListener {

    final MajorSelectActivity activity;

    MajorItemClickListener(MajorSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = parent.getAdapter().getItem(position);
        // Rows whose item is null or not a Major are ignored, so other row types in the same
        // adapter do nothing when tapped.
        if (o != null && o instanceof Major) {
            activity.isSearchEnabled();
            ActivityNavigator.openMajorDetail(activity, ((Major) o).major_id);
        }
    }
}
