package com.bratezo.superwish.fragment.college;

import android.view.View;

/**
 * One instance receives clicks from every entry view wired in LookCollegeFragment.initViews.
 */
class LookCollegeClickListener implements View.OnClickListener {
	final LookCollegeFragment fragment;

	LookCollegeClickListener(LookCollegeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
	}
}
