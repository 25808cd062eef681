/*
 * Opens the school search screen from the owning activity for any click on the views it is
 * attached to.
 */
package com.bratezo.superwish.activity.user;

import android.view.View;

import com.bratezo.superwish.view.ActivityNavigator;

class MyInterestingCollegeClickListener implements View.OnClickListener {

	final MyInterestingCollegeActivity activity;

	MyInterestingCollegeClickListener(MyInterestingCollegeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openSchoolSearch(activity);
	}
}
