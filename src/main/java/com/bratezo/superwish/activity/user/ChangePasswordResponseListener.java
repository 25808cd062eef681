/*
 * Turns the password-change response into UI on ModifyPasswordActivity, after SessionExpiryHelper
 * has first say on the status. Success calls onChangeSucceeded, and a null response calls
 * onChangeFailed. STATUS_PWD_FAILED opens a dialog, and any other failure writes a generic failure
 * tip into modifyTip in the error color.
 */
package com.bratezo.superwish.activity.user;

import android.graphics.Color;

import com.android.volley.Response;
import com.bratezo.superwish.R;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.util.DialogHelper;

class ChangePasswordResponseListener implements Response.Listener<ContractBase>{

	final ModifyPasswordActivity activity;

	ChangePasswordResponseListener (ModifyPasswordActivity activity) {
		this.activity = activity;
	}

	public void onChangePasswordResponse (ContractBase contractBase) {
		if (contractBase != null) {
			if (!SessionExpiryHelper.handleStatusCode(activity, contractBase.status, contractBase.error_info)) {
				if (contractBase.isSeccuss()) {
					activity.onChangeSucceeded();
				} else {
					// A wrong-password status gets a dialog rather than the inline tip used for
					// the other failure statuses.
					if (ContractBase.STATUS_PWD_FAILED == contractBase.status) {
						DialogHelper.showNullSafeCustomDialog(activity, activity.getString(R.string.dialog_login_pwd_failed_tip), "", null);
					} else {
						activity.modifyTip.setText(R.string.api_common_failed_tip);
						activity.modifyTip.setTextColor(Color.parseColor("#ee2737"));
					}
				}
			}
		} else {
			activity.onChangeFailed();
		}
	}

	@Override
	public void onResponse (ContractBase contractBase) {
		onChangePasswordResponse(contractBase);
	}
}
