/*
 * Opens the personality test entry screen from the fragment's host activity when the employment
 * test container is tapped; it keeps no other state.
 */
package com.bratezo.superwish.fragment.recommend;

import android.view.View;

import com.bratezo.superwish.view.ActivityNavigator;

class EmployTestClickListener implements View.OnClickListener {
    final RecommendFragment fragment;
    EmployTestClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        ActivityNavigator.openPersonalityTestEnter(fragment.getHostActivity());
    }
}
