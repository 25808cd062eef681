/*
 * Retry on the error overlay reruns the activity's reload, which rechecks the network before
 * loading again.
 */
package com.bratezo.superwish.activity.webkit;

class ErrorViewRetryHandler implements com.bratezo.superwish.view.error.ErrorRetryListener {

    final CustomWebViewActivity activity;

    ErrorViewRetryHandler(CustomWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.reload();
    }
}
