/*
 * Runs the fragment's reload when the delayed retry, posted after a load error, fires.
 */
package com.bratezo.superwish.fragment.recommend;

class ReloadRunnable implements Runnable {
    final RecommendFragment fragment;

    ReloadRunnable(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reload();
    }
}
