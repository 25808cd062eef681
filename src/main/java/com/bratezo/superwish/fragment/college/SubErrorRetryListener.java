/*
 * Retry from a sub-fragment's error view: shows the loading view, then calls reload from the list
 * fragment base class.
 */
package com.bratezo.superwish.fragment.college;

import com.bratezo.superwish.view.error.ErrorType;

class SubErrorRetryListener implements com.bratezo.superwish.view.error.ErrorRetryListener {
	final CollegeRelativeInfoSubFragment fragment;

	SubErrorRetryListener(CollegeRelativeInfoSubFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRetry() {
		fragment.showErrorView(ErrorType.Loading);
		fragment.reload();
	}
}
