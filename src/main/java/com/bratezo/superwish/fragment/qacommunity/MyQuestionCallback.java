/*
 * Callback handed to PostUtils.clearHighLight by MyQuestionListFragment; both outcomes are
 * ignored, and the list clears the flag locally itself.
 */
package com.bratezo.superwish.fragment.qacommunity;

import com.bratezo.superwish.util.RequestCallback;

class MyQuestionCallback implements RequestCallback {
	final MyQuestionListFragment fragment;

	MyQuestionCallback(MyQuestionListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onFailure() {
	}
}
