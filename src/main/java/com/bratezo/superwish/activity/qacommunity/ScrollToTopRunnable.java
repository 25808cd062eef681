/*
 * Jumps the question list to its first row when run; ToTopClickListener posts it.
 */
package com.bratezo.superwish.activity.qacommunity;

class ScrollToTopRunnable implements Runnable {

    final ToTopClickListener listener;

    ScrollToTopRunnable(ToTopClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.setSelection(0);
    }
}
