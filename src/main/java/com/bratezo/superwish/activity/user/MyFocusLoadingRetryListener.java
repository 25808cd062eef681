/*
 * Handles a retry request from an error view by asking the owning activity to show its error view
 * with the Loading type.
 */
package com.bratezo.superwish.activity.user;

import com.bratezo.superwish.view.error.ErrorRetryListener;
import com.bratezo.superwish.view.error.ErrorType;

class MyFocusLoadingRetryListener implements ErrorRetryListener {

	final MyFocusActivity activity;

	MyFocusLoadingRetryListener(MyFocusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		activity.showErrorView(ErrorType.Loading);
	}
}
