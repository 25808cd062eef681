/*
 * Handles taps on the detail screen's head bar, and reacts only to the Back action. If the screen
 * was opened from a push, Back clears the activity's skipFromPush flag and opens the main screen;
 * otherwise it finishes the activity. This mirrors MajorDetailActivity.onBackPressed.
 */
package com.bratezo.superwish.activity.major;

import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class BackClickListener implements HeadBarActionListener {
    @Override
    public void onAction(HeadBarAction action) {
        switch (action) {
            case Back:
                if (activity.skipFromPush) {
                    activity.skipFromPush = false;
                    ActivityNavigator.openMain(activity);
                } else {
                    activity.finish();
                }
                break;
        }
    }

    final MajorDetailActivity activity;

    BackClickListener(MajorDetailActivity activity) {
        this.activity = activity;
    }
}
