/*
 * Shows the fragment's to-top button only when the list comes to rest away from its first row, and
 * makes it INVISIBLE, keeping its space, when the list rests at row 0.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.view.View;
import android.widget.AbsListView;

class ToTopScrollListener implements AbsListView.OnScrollListener {
	final QuestionListFragment fragment;

	ToTopScrollListener(QuestionListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the idle state is checked, so the button does not change while the list is
		// scrolling or flinging.
		switch(scrollState){
			case SCROLL_STATE_IDLE:{
				if(view.getFirstVisiblePosition() == 0){
					fragment.toTopButton.setVisibility(View.INVISIBLE);
				}else {
					fragment.toTopButton.setVisibility(View.VISIBLE);
				}
			}
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
}
