/*
 * Reacts to a tab title tap on the home fragment by moving its ViewPager straight to the tapped
 * index, without the smooth-scroll animation, then logs one analytics event for indices 0, 1 and
 * 2; any other index only changes the page.
 */
package com.bratezo.superwish.fragment.qacommunity;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.share.PageTitleListener;

class HomeTabClickListener implements PageTitleListener {
	final QACommunityHomeFragment fragment;

	HomeTabClickListener(QACommunityHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTitleSelected(int index) {
		fragment.viewPager.setCurrentItem(index, false);
		switch (index) {
		case 0:{
			SuperwishApplication.getAnalytics().onEvent("MyQuestion");
		}
			break;
		case 1: {
			SuperwishApplication.getAnalytics().onEvent("MyAnswer");
		}
			break;
		case 2: {
			SuperwishApplication.getAnalytics().onEvent("MyFollowQuestion");
		}
			break;

		default:
			break;
		}
	}
}
