/*
 * Shows or hides the search activity's scroll-to-top button once list scrolling settles. It writes
 * the activity's toTopButton field directly, so that field must be set before this listener is
 * attached.
 */
package com.bratezo.superwish.activity.qacommunity;

import android.view.View;
import android.widget.AbsListView;

class SearchListScrollListener implements AbsListView.OnScrollListener {

	final QASearchActivity activity;

	SearchListScrollListener(QASearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Only the idle state is acted on, so visibility changes once per scroll rather than
			// on every frame. At position 0 the button is hidden, anywhere lower it is shown.
			if (view.getFirstVisiblePosition() == 0) {
				activity.toTopButton.setVisibility(View.INVISIBLE);
			} else {
				activity.toTopButton.setVisibility(View.VISIBLE);
			}
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			break;
		default:
			break;
		}
	}

}
