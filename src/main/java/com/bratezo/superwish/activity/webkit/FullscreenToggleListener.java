/*
 * Reacts to the chrome client entering or leaving full-screen video. It toggles the window's
 * full-screen mode, locks the orientation and hides or shows the head bar.
 */
package com.bratezo.superwish.activity.webkit;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.view.widget.webview.FullscreenListener;

class FullscreenToggleListener implements FullscreenListener {

    final CustomWebViewActivity activity;

    FullscreenToggleListener(CustomWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFullscreenChanged(boolean fullscreen) {
        // Entering forces landscape and hides the head bar. Leaving forces portrait rather than
        // restoring the earlier orientation, and shows the head bar again.
        if (fullscreen) {
            AppUtils.setFullscreen(activity);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.headBar.setVisibility(View.GONE);
        } else {
            AppUtils.clearFullscreen(activity);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.headBar.setVisibility(View.VISIBLE);
        }
    }
}
