/*
 * Runnable that selects row 0 of the fragment's list view; QuestionListFragment posts it after a
 * refresh.
 */
package com.bratezo.superwish.fragment.qacommunity;

class ScrollToTopTask implements Runnable {
	final QuestionListFragment fragment;

	ScrollToTopTask(QuestionListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.listView.setSelection(0);
	}
}
