/*
 * Opens the recommendation introduction screen from the fragment's host activity when the explain
 * view is tapped, keeping only a fragment reference.
 */
package com.bratezo.superwish.fragment.recommend;

import android.view.View;

import com.bratezo.superwish.view.ActivityNavigator;

class ExplainClickListener implements View.OnClickListener {
    final RecommendFragment fragment;
    ExplainClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        ActivityNavigator.openRecommendIntro(fragment.getHostActivity());
    }
}
