/*
 * Keeps at most one question group open: when a group expands, every other group in the activity's
 * question list is collapsed.
 */
package com.bratezo.superwish.activity.paper;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final PersonalityTestActivity activity;

    GroupExpandListener(PersonalityTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // 展开某一组题目时，只允许一组是展开的
        int length = activity.questionAdapter.getGroupCount();
        // Only the newly expanded position is skipped; collapseGroup on a group that is already
        // collapsed just returns false.
        for (int i = 0; i < length; i++) {
            if (groupPosition != i) {
                activity.questionListView.collapseGroup(i);
            }
        }
    }
}
