/*
 * Leaves the splash screen: reads the show-welcome setting, opens either WelcomeActivity or the
 * main screen, then finishes the splash activity with a fade.
 */
package com.bratezo.superwish.activity.main;

import com.bratezo.superwish.R;
import com.bratezo.superwish.config.SettingPrefs;
import com.bratezo.superwish.view.ActivityNavigator;

class SplashNavigationRunnable implements Runnable {
    final SplashActivity activity;

    SplashNavigationRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // WelcomeClickListener sets this flag to false once the welcome page is completed, so
        // later launches take the else branch.
        boolean showWelcome = SettingPrefs.getInstance(activity.getApplicationContext()).isShowWelcome();
        if (showWelcome) {
            ActivityNavigator.openWelcome(activity);
            activity.finish();
            // overridePendingTransition applies to the transition just started, so it has to
            // follow the open and finish calls.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            ActivityNavigator.openMainDirect(activity);
            activity.finish();
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
