/*
 * Applies the gender wheel's confirmed choice: the wheel's current item becomes the activity's sex
 * index, its label fills the gender row, and submitProfile(true) is called.
 */
package com.bratezo.superwish.activity.user;

import com.bratezo.superwish.view.widget.ConfirmResult;
import com.bratezo.superwish.view.widget.CustomeWheelView;
import com.bratezo.superwish.view.widget.WheelResultListener;

class MyUserInfoWheelListener implements WheelResultListener {
	final MyUserInfoActivity activity;

	MyUserInfoWheelListener(MyUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onWheelResult(CustomeWheelView wheel, ConfirmResult result) {
			// Results other than Ok leave everything unchanged.
			switch (result) {
			case Ok:
				activity.sexIndex = wheel.getCurrentItem();
				activity.genderItem.setRightText(activity.genderOptions
						.get(activity.sexIndex));
				activity.submitProfile(true);
				break;
			}
	}

}
