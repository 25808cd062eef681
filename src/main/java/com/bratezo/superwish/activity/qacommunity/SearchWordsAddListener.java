/*
 * Click listener for adding search words; its only effect is logging the "SearchWordsAdd"
 * analytics event.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.view.View;

import com.bratezo.superwish.SuperwishApplication;

class SearchWordsAddListener implements View.OnClickListener {
	final QASearchActivity activity;

	SearchWordsAddListener(QASearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View v) {
		SuperwishApplication.getAnalytics().onEvent("SearchWordsAdd");
	}
}
