/*
 * Runnable that refreshes the splash activity's remaining-days views, reaching it through the
 * owning WelcomePageListener's activity.
 */
package com.bratezo.superwish.activity.main;

class PostLoadRunnable implements Runnable {
    final WelcomePageListener listener;

    PostLoadRunnable(WelcomePageListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.updateRemainDaysViews();
    }
}
