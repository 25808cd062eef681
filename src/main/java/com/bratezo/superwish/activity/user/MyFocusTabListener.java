/*
 * Reacts to a tab title selection by moving the activity's pager to that page and logging an
 * analytics event named for the tab.
 */
package com.bratezo.superwish.activity.user;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.share.PageTitleListener;

class MyFocusTabListener implements PageTitleListener {

	final MyFocusActivity activity;

	MyFocusTabListener(MyFocusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleSelected(int index) {
		// false switches pages without animation; an index other than 0, 1 or 2 still moves the
		// pager but logs no event.
		activity.viewPager.setCurrentItem(index, false);
		switch (index) {
		case 0:
			SuperwishApplication.getAnalytics().onEvent("MyQuestion");
			break;
		case 1:
			SuperwishApplication.getAnalytics().onEvent("MyAnswer");
			break;
		case 2:
			SuperwishApplication.getAnalytics().onEvent("MyFollowQuestion");
			break;
		}
	}
}
