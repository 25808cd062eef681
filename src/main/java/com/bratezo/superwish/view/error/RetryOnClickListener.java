/*
 * Turns a tap on an error view into a call to that view's errorRetryListener, doing nothing when
 * none is set. DefaultErrorView uses it for its Error and NetworkNotAvailable states.
 */
package com.bratezo.superwish.view.error;

import android.view.View;

class RetryOnClickListener implements View.OnClickListener {
    final DefaultErrorView errorView;

    RetryOnClickListener(DefaultErrorView errorView) {
        this.errorView = errorView;
    }

    public void onClick(View v) {
        // The listener is read at tap time, so one set after this object was created is still
        // used.
        if (this.errorView.errorRetryListener != null) {
            this.errorView.errorRetryListener.onRetry();
        }
    }
}
