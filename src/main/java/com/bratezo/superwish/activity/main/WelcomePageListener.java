/*
 * Handles the welcome page response for SplashActivity: a null or unsuccessful result is ignored;
 * otherwise the hold time is applied, a positive days_left is copied into gaokaoRemainDays and a
 * view refresh is queued on the main handler.
 */
package com.bratezo.superwish.activity.main;

import com.android.volley.Response;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.model.contact.WelcomePageInfo;

class WelcomePageListener implements Response.Listener<WelcomePageInfo> {
    final SplashActivity activity;

    WelcomePageListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void onWelcomePageLoaded(WelcomePageInfo welcomePageInfo) {
        if (welcomePageInfo != null && welcomePageInfo.isSeccuss()) {
            activity.applyWelcomeHoldTime(welcomePageInfo, activity);
            if (welcomePageInfo.coming_year > 0) {
            }
            // A value of 0 or below keeps whatever gaokaoRemainDays held before.
            if (welcomePageInfo.days_left > 0) {
                activity.gaokaoRemainDays = welcomePageInfo.days_left;
            }
            // Posted as its own message, so updateRemainDaysViews runs on the main handler's
            // thread.
            SuperwishApplication.getMainHandler().post(new PostLoadRunnable(this));
        }
    }

    @Override
    public void onResponse(WelcomePageInfo response) {
        onWelcomePageLoaded(response);
    }
}
