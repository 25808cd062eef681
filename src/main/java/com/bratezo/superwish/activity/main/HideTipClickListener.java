/*
 * On tap, hides MainActivity's guide cover container and stores false for the show-user-guide
 * preference, so later reads of that flag return false.
 */
package com.bratezo.superwish.activity.main;

import android.view.View;

import com.bratezo.superwish.config.AppPrefs;

class HideTipClickListener implements View.OnClickListener {
    final MainActivity activity;

    HideTipClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.guideCoverContainer.setVisibility(View.GONE);
        AppPrefs.getInstance(activity).setShowUserGuide(false);
    }
}
