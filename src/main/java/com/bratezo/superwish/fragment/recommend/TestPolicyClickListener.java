/*
 * Opens the college-related information screen when the test policy view is tapped. Unlike the
 * other listeners, it uses getActivity rather than getHostActivity.
 */
package com.bratezo.superwish.fragment.recommend;

import android.view.View;

import com.bratezo.superwish.view.ActivityNavigator;

class TestPolicyClickListener implements View.OnClickListener {
    final RecommendFragment fragment;
    TestPolicyClickListener(RecommendFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        ActivityNavigator.openCollegeRelativeInfo(fragment.getActivity());
    }
}
