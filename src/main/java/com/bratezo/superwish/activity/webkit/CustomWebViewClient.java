/*
 * Reports page load state back to the activity. Each load start clears pageError, and a received
 * error sets it and shows the error overlay. When the load finishes the overlay is hidden only if
 * no error was seen.
 */
package com.bratezo.superwish.activity.webkit;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CustomWebViewClient extends WebViewClient {

    final CustomWebViewActivity activity;

    CustomWebViewClient(CustomWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.updateErrorVisibility(view, url, activity.pageError);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag is reset here because onPageFinished for the same load reads it.
        activity.pageError = false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.pageError = true;
        activity.showErrorView();
    }
}
