/*
 * Receives the push-setting wheel picker result and, on Ok, sends the chosen setting to the server
 * through the fragment.
 */
package com.bratezo.superwish.fragment.setting;

import com.bratezo.superwish.view.widget.ConfirmResult;
import com.bratezo.superwish.view.widget.CustomeWheelView;
import com.bratezo.superwish.view.widget.WheelResultListener;

class PushSwitchPickerListener implements WheelResultListener {
	final SettingFragment fragment;

	PushSwitchPickerListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onWheelResult(CustomeWheelView wheel, ConfirmResult result) {
		switch (result) {
		case Ok:
			// Wheel positions are 0-based but the switch value is 1-based: picking the first item
			// sends 1.
			fragment.requestPushSwitch(wheel.getCurrentItem()+1);
			break;
		default:
			break;
		}
	}
}
