/*
 * Applies the result of the request for one major: success removes it from the activity's adapter,
 * handles an emptied list and confirms with a toast.
 */
package com.bratezo.superwish.activity.user;

import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.RefreshDataEvent;
import com.bratezo.superwish.model.NetRequestUtil.RequestInterestingListener;
import com.bratezo.superwish.model.contact.Major;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.error.ErrorType;

import de.greenrobot.event.EventBus;

class MyInterestingMajorUnfocusResultListener implements
		RequestInterestingListener {

	final MyInterestingMajorUnfocusDialogListener parent;
	final Major major;

	MyInterestingMajorUnfocusResultListener(
			MyInterestingMajorUnfocusDialogListener parent, Major major) {
		this.parent = parent;
		this.major = major;
	}

	@Override
	public void onStart(int context) {

	}

	@Override
	public void onSuccess(int context) {
		parent.activity.majorAdapter.removeMajor(major);
		if (parent.activity.majorAdapter.getCount() == 0) {
			// When the model has more data, a refresh event keyed to this activity is posted
			// instead of showing the no-data view.
			if (parent.activity.getModel().hasMore()) {
				EventBus.getDefault().post(
						RefreshDataEvent.build(parent.activity.getEventKey()));
			} else {
				parent.activity.showErrorView(ErrorType.NoData);
			}
		}
		parent.activity.showToastWithType(R.string.unfocus_result_success,
				ToastType.DONE);

	}

	@Override
	public void onFailed(int context) {
		// A context of 0 fails silently; any other value shows the common failure toast.
		if (context != 0) {
			parent.activity.showToastWithType(R.string.api_common_failed_tip,
					ToastType.ERROR);
		}

	}
}
