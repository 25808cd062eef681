/*
 * Click handler for the no-data area of a question list's error view: it switches to the Loading
 * state, then reloads, the same steps as a retry.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.view.View;

import com.bratezo.superwish.view.error.ErrorType;

class NoDataClickListener implements View.OnClickListener {
	final QuestionListFragment fragment;

	NoDataClickListener(QuestionListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showErrorView(ErrorType.Loading);
		fragment.reload();
	}
}
