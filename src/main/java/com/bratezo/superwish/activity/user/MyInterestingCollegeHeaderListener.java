/*
 * Handles head bar actions on the interesting-college screen: the right action enters compare mode
 * or opens a comparison of the selected colleges, and the other actions leave compare mode or
 * close the screen.
 */
package com.bratezo.superwish.activity.user;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class MyInterestingCollegeHeaderListener implements HeadBarActionListener {

	final MyInterestingCollegeActivity activity;

	MyInterestingCollegeHeaderListener(MyInterestingCollegeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(HeadBarAction action) {
		switch (action) {
		case Right:
			if (activity.compareEnabled) {
				if (activity.collegeAdapter.isSelectMode()) {
					int[] colleges = activity.collegeAdapter
							.getSelectedIds();
					// Fewer than two selected ids is ignored, so a comparison always gets at least
					// two colleges.
					if (colleges.length >= 2) {
						SuperwishApplication.getAnalytics().onEvent(
								"MySchoolCompareConfirm");
						// With no connection an error toast is shown instead and the selection is
						// kept.
						if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
							activity.showToastWithType(
									R.string.no_internet_available,
									ToastType.ERROR);
							return;
						}
						ActivityNavigator.openCollegeCompare(activity, colleges);
					}

				} else {
					activity.enterCompareMode();
				}
			}
			break;
		case Left:
		case Back:
		case Cancel:
			// While in select mode these actions only leave it; outside it they finish the
			// activity.
			if (activity.collegeAdapter.isSelectMode()) {
				activity.exitCompareMode();
			} else {
				activity.finish();
			}
			break;
		}

	}
}
