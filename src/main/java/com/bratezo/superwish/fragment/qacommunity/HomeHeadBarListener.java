/*
 * Handles head-bar actions for the Q&A home fragment: Back finishes the host activity, Search
 * opens the Q&A search screen, and any other action is ignored.
 */
package com.bratezo.superwish.fragment.qacommunity;

import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class HomeHeadBarListener implements HeadBarActionListener {
	final QACommunityHomeFragment fragment;

	HomeHeadBarListener(QACommunityHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction(HeadBarAction action) {
		switch (action) {
		case Back:
			fragment.getHostActivity().finish();
			break;
		case Search:
			ActivityNavigator.openQASearch(fragment.getHostActivity());
			break;
		default:
			break;
		}
	}
}
