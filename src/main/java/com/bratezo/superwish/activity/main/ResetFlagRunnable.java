/*
 * Runnable that clears MainActivity.backPressedOnce when run, returning that back-press flag to
 * false.
 */
package com.bratezo.superwish.activity.main;

class ResetFlagRunnable implements Runnable {
    final MainActivity activity;

    ResetFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
