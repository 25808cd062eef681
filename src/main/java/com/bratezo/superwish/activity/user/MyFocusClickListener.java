package com.bratezo.superwish.activity.user;

import android.view.View;

/**
 * Click listener bound to the one MyFocusActivity given at construction.
 */
class MyFocusClickListener implements View.OnClickListener {

	final MyFocusActivity activity;

	MyFocusClickListener(MyFocusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The id is read, but no view triggers an action here.
		v.getId();
	}

}
