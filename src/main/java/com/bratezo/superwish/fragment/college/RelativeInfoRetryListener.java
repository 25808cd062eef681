/*
 * Retry from the tags error view: shows the loading view and requests the tags again through
 * loadTags, which also shows loading.
 */
package com.bratezo.superwish.fragment.college;

import com.bratezo.superwish.view.error.ErrorType;

class RelativeInfoRetryListener implements com.bratezo.superwish.view.error.ErrorRetryListener {
	final CollegeRelativeInfoFragment fragment;

	RelativeInfoRetryListener(CollegeRelativeInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRetry() {
		fragment.showErrorView(ErrorType.Loading);
		fragment.loadTags(false);
	}
}
