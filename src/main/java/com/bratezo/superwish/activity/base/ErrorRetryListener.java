/*
 * Retry handler for the error view: switches the base activity's error view to Loading, then
 * reloads through refreshData.
 */
package com.bratezo.superwish.activity.base;

import com.bratezo.superwish.view.error.ErrorType;

class ErrorRetryListener implements com.bratezo.superwish.view.error.ErrorRetryListener {

    final BaseActivity activity;

    ErrorRetryListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.showErrorView(ErrorType.Loading);
        activity.refreshData();
    }
}
