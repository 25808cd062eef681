/*
 * Handles the head bar of RegisterSupplyInfoActivity. Right submits through submitInfo. Left and
 * Back either finish at once or, when nothing has been filled in, first ask through a two-button
 * dialog whose result goes to the activity's confirmListener.
 */
package com.bratezo.superwish.activity.user;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.view.widget.HeadBarAction;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

import org.apache.http.util.TextUtils;

class HeadBarClickListener implements HeadBarActionListener {

	final RegisterSupplyInfoActivity activity;

	HeadBarClickListener (RegisterSupplyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction (HeadBarAction action) {
		switch (action) {
            case Left:
			case Back :
				// The dialog appears only when gender, school, province and city are all empty and
				// no avatar was uploaded; any one filled value lets back finish directly without
				// submitting.
				if (TextUtils.isEmpty(activity.genderText) && TextUtils.isEmpty(activity.school) &&
						TextUtils.isEmpty(activity.province) && TextUtils.isEmpty(activity.city) && activity.userIcon == null) {
					DialogHelper.showCustomDialogTwoButtons(activity, activity.getString(R.string.dialog_supply_tip), "",
							activity.getString(R.string.dialog_goto_supply), activity.getString(R.string.dialog_skip), activity.confirmListener);
				} else {
					activity.finish();
				}
                break;
			case Right:
				activity.submitInfo();
                break;
		}
	}
}
