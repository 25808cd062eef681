/*
 * Applies loaded search words on the main thread: it replaces the history adapter's items and lets
 * the activity update the visibility of the history section from the same list.
 */
package com.bratezo.superwish.activity.college;

import java.util.List;

class SearchHistoryUpdateTask implements Runnable {
	final List searchWords;
	final SearchHistoryLoadTask loader;

	SearchHistoryUpdateTask(SearchHistoryLoadTask loader, List searchWords) {
		this.loader = loader;
		this.searchWords = searchWords;
	}

	@Override
	public void run() {
		loader.activity.historyAdapter.setItems(searchWords);
		loader.activity.updateHistoryVisibility(searchWords);
	}
}
