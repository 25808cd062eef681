/*
 * Blocks clicks on an already expanded question group. Returning true tells ExpandableListView the
 * click is handled, so the group does not collapse.
 */
package com.bratezo.superwish.activity.paper;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    final PersonalityTestActivity activity;

    GroupClickListener(PersonalityTestActivity activity) {
        this.activity = activity;
    }

    /**
     * Collapsed groups return false and expand normally, which then fires GroupExpandListener.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // 如果题目已展开，不允许再次点击它
        return activity.questionListView.isGroupExpanded(groupPosition);
    }
}
