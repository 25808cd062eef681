/*
 * Opens the major search screen from the owning activity for any click on the views it is attached
 * to.
 */
package com.bratezo.superwish.activity.user;

import android.view.View;

import com.bratezo.superwish.view.ActivityNavigator;

class MyInterestingMajorClickListener implements View.OnClickListener {

	final MyInterestingMajorActivity activity;

	MyInterestingMajorClickListener(MyInterestingMajorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openMajorSearch(activity);
	}
}
