/*
 * When run, dismisses the shared info dialog of the login screen's host activity and logs it, but
 * only if the fragment has not flagged a pending platform info request.
 */
package com.bratezo.superwish.fragment.user;

import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.view.widget.InfoDialogManager;

class DismissDialogRunnable implements Runnable {

    final LoginFragment fragment;

    DismissDialogRunnable(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.platformInfoRequested) {
            InfoDialogManager.getInstance(fragment.getHostActivity()).dismissDialog();
            AppLog.logDebug(LoginFragment.TAG, "dismissDialog runnable running ");
        }

    }

}
