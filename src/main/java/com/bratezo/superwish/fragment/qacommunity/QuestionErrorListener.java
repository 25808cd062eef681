/*
 * Retry handler for QuestionListFragment's error view: it shows the Loading state first, then asks
 * the fragment to reload its data.
 */
package com.bratezo.superwish.fragment.qacommunity;

import com.bratezo.superwish.view.error.ErrorRetryListener;
import com.bratezo.superwish.view.error.ErrorType;

class QuestionErrorListener implements ErrorRetryListener {

	final QuestionListFragment fragment;
	QuestionErrorListener(QuestionListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRetry() {
		fragment.showErrorView(ErrorType.Loading);
		fragment.reload();
	}

}
