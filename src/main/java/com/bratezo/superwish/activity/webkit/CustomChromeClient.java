/*
 * Keeps the activity's head bar title in step with the loaded page's title. Full-screen video is
 * left to the base client, which gets the web content view, the video container and the head bar.
 */
package com.bratezo.superwish.activity.webkit;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.webview.BaseWebChromeClient;

class CustomChromeClient extends BaseWebChromeClient {

    final CustomWebViewActivity activity;

    CustomChromeClient(CustomWebViewActivity activity,
                       View webContentView,
                       ViewGroup fullscreenVideoContainer,
                       HeadBar loadingView) {
        super(webContentView, fullscreenVideoContainer, loadingView);
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (activity.headBar == null) return;
        // While pageError is set the current title is kept, so an error page's title never
        // replaces it. Empty titles are ignored as well.
        if (!activity.pageError && !TextUtils.isEmpty(title)) {
            activity.headBar.setTitle(title);
        }
    }
}
