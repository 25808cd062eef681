/*
 * Handles the result of the two-button dialog raised by HeadBarClickListener. Only Cancel acts,
 * posting a SignInEvent on the default EventBus and closing RegisterSupplyInfoActivity; any other
 * result is ignored.
 */
package com.bratezo.superwish.activity.user;

import com.bratezo.superwish.bean.SignInEvent;
import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

import de.greenrobot.event.EventBus;

class DialogConfirmListener implements DialogResultListener {
	final RegisterSupplyInfoActivity activity;


	DialogConfirmListener(RegisterSupplyInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(DialogResult dialogResult) {
		switch (dialogResult) {
		case Cancel :
            EventBus.getDefault().post(new SignInEvent());
			activity.finish();
		default :
			break;
		}
	}
}
