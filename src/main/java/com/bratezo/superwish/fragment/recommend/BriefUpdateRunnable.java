/*
 * Posted with a delay after data loads, it pushes the fragment's current brief into the two
 * progress wheels.
 */
package com.bratezo.superwish.fragment.recommend;

class BriefUpdateRunnable implements Runnable {
    final RecommendFragment fragment;

    BriefUpdateRunnable(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateProgress(fragment.brief);
    }
}
