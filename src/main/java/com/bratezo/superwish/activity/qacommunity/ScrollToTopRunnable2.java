package com.bratezo.superwish.activity.qacommunity;

class ScrollToTopRunnable2 implements Runnable {
	final SearchToolbarClickListener clickListener;

	ScrollToTopRunnable2(SearchToolbarClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		// Jumps straight to row 0 without a scroll animation.
		clickListener.activity.listView.setSelection(0);
	}
}
