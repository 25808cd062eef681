/*
 * Deferred step of AnswerBackToTopListener that scrolls the owning activity's list to row 0,
 * reaching the list through the listener's owner.
 */
package com.bratezo.superwish.activity.qacommunity;

class BackToTopRunnable implements Runnable {

    final AnswerBackToTopListener listener;

    BackToTopRunnable(AnswerBackToTopListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.listView.setSelection(0);
    }
}
