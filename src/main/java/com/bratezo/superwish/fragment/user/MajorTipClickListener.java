/*
 * Opens the major search screen from the major fragment's host activity when the attached tip view
 * is clicked. The clicked view itself is not used.
 */
package com.bratezo.superwish.fragment.user;

import android.view.View;

import com.bratezo.superwish.view.ActivityNavigator;

class MajorTipClickListener implements View.OnClickListener {

    final MyInterestingMajorFragment fragment;

    MajorTipClickListener(MyInterestingMajorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        ActivityNavigator.openMajorSearch(fragment.getHostActivity());
    }

}
