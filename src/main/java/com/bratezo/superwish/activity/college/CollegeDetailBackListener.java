/*
 * Handles the head bar back action on college detail with the same push rule as the plain back
 * button; only the Back action is handled.
 */
package com.bratezo.superwish.activity.college;

import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class CollegeDetailBackListener implements HeadBarActionListener {

    final CollegeDetailActivity activity;
    
    CollegeDetailBackListener(CollegeDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAction(HeadBarAction action) {
        switch (action) {
        case Back:
            // skipFromPush is reset before home is launched, so the home redirect happens at most
            // once per instance unless something sets the flag again.
            if (activity.skipFromPush) {
                activity.skipFromPush = false;
                ActivityNavigator.launchHome(activity);
            } else {
                activity.finish();
            }
            break;
        default:
            break;
        }
    }

}
