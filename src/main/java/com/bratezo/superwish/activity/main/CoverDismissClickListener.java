/*
 * Hides the welcome guide cover when tapped and stores false for the show-welcome-guide
 * preference, so WelcomeActivity.createGuideViews keeps the cover hidden on later creations.
 */
package com.bratezo.superwish.activity.main;

import android.view.View;

import com.bratezo.superwish.config.AppPrefs;

class CoverDismissClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    CoverDismissClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.coverView.setVisibility(View.GONE);
        AppPrefs.getInstance(activity).setShowWelcomeGuide(false);
    }
}
