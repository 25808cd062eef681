/*
 * Handles a dialog choice for one major in the list: item 0 sends a request marking that major as
 * not interesting, and the result goes to a listener that reaches the activity through this
 * object.
 */
package com.bratezo.superwish.activity.user;

import android.content.DialogInterface;
import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.model.NetRequestUtil;
import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.util.ToastType;

class MyInterestingMajorUnfocusDialogListener implements
		DialogInterface.OnClickListener {

	final MyInterestingMajorActivity activity;
	/**
	 * Adapter position of the major the dialog was opened for.
	 */
	final int position;
	final View view;

	MyInterestingMajorUnfocusDialogListener(
			MyInterestingMajorActivity activity, int position, View view) {
		this.activity = activity;
		this.position = position;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Checked before the choice is read, so without a connection every choice only shows an
		// error toast.
		if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
			activity.showToastWithType(R.string.no_internet_available,
					ToastType.ERROR);
			return;
		}
		if (which == 0) {
			Major major = (Major) activity.listView.getAdapter().getItem(
					position);
			if (major != null) {
				NetRequestUtil.requestMajorInteresting(major.major_id, false,
						new MyInterestingMajorUnfocusResultListener(this,
								major), activity, view);
			}
		}
	}
}
