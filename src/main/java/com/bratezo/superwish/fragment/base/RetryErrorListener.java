/*
 * Retry callback for a BaseFragment's error view: it shows the Loading type first, then calls the
 * fragment's reload to fetch again.
 */
package com.bratezo.superwish.fragment.base;

import com.bratezo.superwish.view.error.ErrorRetryListener;
import com.bratezo.superwish.view.error.ErrorType;

class RetryErrorListener implements ErrorRetryListener {

    final BaseFragment fragment;

    RetryErrorListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.showErrorView(ErrorType.Loading);
        fragment.reload();
    }
}
