/*
 * Handles the forced-update notice shown when that update's APK is already downloaded. Ok exits
 * the app only when the owner's context is MainActivity. In any other case, or for any other
 * result, nothing happens.
 */
package com.bratezo.superwish.helper;

import com.bratezo.superwish.activity.main.MainActivity;
import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class WaitUpdateListener implements DialogResultListener {
	final CheckUpdateHelper owner;

	WaitUpdateListener(CheckUpdateHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(DialogResult result) {
		switch (result) {
		case Ok:
			if (owner.context instanceof MainActivity) {
				((MainActivity) owner.context).exitApp();
			}
			break;
		default:
			break;
		}
	}
}
