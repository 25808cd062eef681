/*
 * Handles the back button on college detail. When the screen was entered from a push, it clears
 * the flag and launches home instead of just finishing.
 */
package com.bratezo.superwish.activity.college;

import android.view.View;

import com.bratezo.superwish.view.ActivityNavigator;

class CollegeDetailBackClickListener implements View.OnClickListener {
    final CollegeDetailActivity activity;
    
    CollegeDetailBackClickListener(CollegeDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (activity.skipFromPush) {
            // The flag is cleared first, so a later back press on this same instance takes the
            // finish branch.
            activity.skipFromPush = false;
            ActivityNavigator.launchHome(activity);
        } else {
            activity.finish();
        }
    }
}
