/*
 * Handles head bar actions on the settings screen: a Back action finishes the fragment's host
 * activity, and every other action is ignored.
 */
package com.bratezo.superwish.fragment.setting;

import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

class HeadBarBackListener implements HeadBarActionListener {
	final SettingFragment fragment;

	HeadBarBackListener(final SettingFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onAction(HeadBarAction action) {
		switch (action) {
		case Back:
			fragment.getHostActivity().finish();
			break;
		default:
			break;
		}
	}
}
