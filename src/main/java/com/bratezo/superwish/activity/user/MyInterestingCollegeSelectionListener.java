/*
 * Recolors the head bar's right text when a college check changes in select mode, using the
 * selector color while at least one college is selected and the disabled color otherwise.
 */
package com.bratezo.superwish.activity.user;

import com.bratezo.superwish.R;
import com.bratezo.superwish.adapter.college.CheckChangeListener;

class MyInterestingCollegeSelectionListener implements CheckChangeListener {

	final MyInterestingCollegeActivity activity;

	MyInterestingCollegeSelectionListener(MyInterestingCollegeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckChanged(boolean compareMode) {

		// The compareMode argument is not read; the adapter's own select mode decides, and a null
		// adapter is skipped.
		if (activity.collegeAdapter == null
				|| !activity.collegeAdapter.isSelectMode()) {
			return;
		}

		if (activity.collegeAdapter.getSelectedIds().length > 0) {
			activity.headBar
					.getRightTextView()
					.setTextColor(
							activity.getResources()
									.getColorStateList(
											R.color.header_bar_text_color_selector));

		} else {
			activity.headBar
					.getRightTextView()
					.setTextColor(
							activity.getResources().getColor(
									R.color.header_disenable_color));
		}
	}

}
