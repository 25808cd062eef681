/*
 * When run, scrolls the fragment's list back to row 0, reaching the list through the click
 * listener it was built with.
 */
package com.bratezo.superwish.fragment.qacommunity;

class ScrollToTopRunnable implements Runnable {
    final QuestionListClickListener listener;
    ScrollToTopRunnable(final QuestionListClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.listView.setSelection(0);
    }
}
