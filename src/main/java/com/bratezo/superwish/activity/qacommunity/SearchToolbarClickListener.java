/*
 * Routes clicks from the search screen's cancel, ask-question and to-top views. Cancel closes the
 * activity, ask opens the question composer and logs an event, and to-top hides the button and
 * scrolls the list.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.ActivityNavigator;

class SearchToolbarClickListener implements View.OnClickListener {

	final QASearchActivity activity;

	SearchToolbarClickListener(QASearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_button:
			activity.finish();
			break;
		case R.id.ask_question:
			ActivityNavigator.openQAPublishQuestion(activity);
			SuperwishApplication.getAnalytics()
					.onEvent("SearchAskQuestion");
			break;
		case R.id.to_top_btn:
			activity.toTopButton.setVisibility(View.GONE);
			// The scroll is posted to the list's queue instead of run here, so it runs after the
			// current click has been handled.
			activity.listView.post(new SearchScrollToTopRunnable(this));
			break;
		default:
			break;
		}
	}
}
