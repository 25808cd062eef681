/*
 * Retry handler for the home fragment's error view: a retry only switches that view to the Loading
 * state and starts no reload here.
 */
package com.bratezo.superwish.fragment.qacommunity;

import com.bratezo.superwish.view.error.ErrorRetryListener;
import com.bratezo.superwish.view.error.ErrorType;

class HomeErrorListener implements ErrorRetryListener {
	final QACommunityHomeFragment fragment;

	HomeErrorListener(QACommunityHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRetry() {
		fragment.showErrorView(ErrorType.Loading);
	}
}
