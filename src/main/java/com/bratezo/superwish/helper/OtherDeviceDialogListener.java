/*
 * Handles the dialog SessionExpiryHelper shows for status 29. Ok sets the GlobalData back-to-main
 * flag and opens the account login screen. Every non-null result then posts an AllCourse
 * navigation event.
 */
package com.bratezo.superwish.helper;

import android.content.Context;

import com.bratezo.superwish.bean.NavigateEvent;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.view.ActivityNavigator;
import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

import de.greenrobot.event.EventBus;

final class OtherDeviceDialogListener implements DialogResultListener {
	final Context context;

	OtherDeviceDialogListener(Context context) {
		this.context = context;
	}

	@Override
	public void onResult(DialogResult result) {
		// A null result or context returns early, so neither login navigation nor the event
		// happens.
		if (result == null || context == null) {
			return;
		}
		switch (result) {
		case Ok:
			GlobalData.getInstance().setBackToMainActivity(true);
			ActivityNavigator.openAccountLogin(context);
			break;
		default:
			break;
		}
		// Posted for every non-null result, not just Ok, so the app navigates whether or not the
		// user chose to log in again.
		EventBus.getDefault().post(
				NavigateEvent.build("", NavigateEvent.ActionType.AllCourse));
	}
}
