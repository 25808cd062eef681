/*
 * Opens the school search screen from the college fragment's activity whenever the attached tip
 * view is clicked.
 */
package com.bratezo.superwish.fragment.user;

import android.view.View;

import com.bratezo.superwish.view.ActivityNavigator;

class CollegeTipClickListener implements View.OnClickListener {

    final MyInterestingCollegeFragment fragment;

    CollegeTipClickListener(MyInterestingCollegeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        ActivityNavigator.openSchoolSearch(fragment.getActivity());
    }

}
