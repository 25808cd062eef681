/*
 * Scrolls the search activity's list back to position 0, reaching the list through the click
 * listener's activity.
 */
package com.bratezo.superwish.activity.qacommunity;

class SearchScrollToTopRunnable implements Runnable {
	final SearchToolbarClickListener clickListener;

	SearchScrollToTopRunnable(SearchToolbarClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		clickListener.activity.listView.setSelection(0);
	}
}
