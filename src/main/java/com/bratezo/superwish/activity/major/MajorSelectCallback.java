/*
 * Routes a pick from the major-selection adapter. The deepest level chosen decides whether to open
 * a major's detail page or to load a category listing at the activity's current level.
 */
package com.bratezo.superwish.activity.major;

import com.bratezo.superwish.adapter.major.MajorSelectListener;
import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.view.ActivityNavigator;

class MajorSelectCallback implements MajorSelectListener {

    final MajorSelectActivity activity;

    MajorSelectCallback(MajorSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMajorSelected(Major level1, Major level2, Major level3) {
        // A third-level pick is a concrete major, so it goes straight to the detail screen by id.
        if (level3 != null) {
            ActivityNavigator.openMajorDetail(activity, level3.major_id);
        } else if (level2 != null && level1 != null) {
            activity.loadCategory(activity.currentLevel, level1.major_name, level2.major_name);
        } else if (level1 != null) {
            activity.loadCategory(activity.currentLevel, level1.major_name, null);
        }
    }
}
