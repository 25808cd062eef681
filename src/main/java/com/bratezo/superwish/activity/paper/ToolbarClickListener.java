/*
 * Maps header bar actions to the test activity: the Left action acts like the system back button,
 * and every other action is ignored.
 */
package com.bratezo.superwish.activity.paper;

import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class ToolbarClickListener implements HeadBarActionListener {
    final PersonalityTestActivity activity;

     ToolbarClickListener(PersonalityTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(HeadBarAction action) {
        switch(action) {
        case Left:
            this.activity.onBackPressed();
            break;
        default:
            break;
        }
    }
}
