/*
 * Routes taps from the Q&A home screen's search button and its "my" container to their screens
 * through the fragment's host activity, logging an analytics event after each navigation; any
 * other view id is ignored.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.ActivityNavigator;

class HomeClickListener implements View.OnClickListener {
	final QACommunityHomeFragment fragment;

	HomeClickListener(QACommunityHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_btn:
			ActivityNavigator.openQASearch(fragment.getHostActivity());
			SuperwishApplication.getAnalytics().onEvent("Search");
			break;
		// The braces only scope this case; the break after them still ends it.
		case R.id.question_home_headbar_my_container:{
			ActivityNavigator.openMyQACommunityAll(fragment.getHostActivity());
			SuperwishApplication.getAnalytics().onEvent("Mine");
		}
			break;
		default:
			break;
		}
	}
}
