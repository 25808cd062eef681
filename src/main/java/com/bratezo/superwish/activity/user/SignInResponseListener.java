/*
 * Routes the profile-update response for RegisterSupplyInfoActivity. Success saves and finishes
 * through saveAndFinish, a null body or a failure status calls onSubmitFailed, and a status that
 * SessionExpiryHelper handles ends there with no further call.
 */
package com.bratezo.superwish.activity.user;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;

class SignInResponseListener implements Response.Listener<ContractBase>{

	final RegisterSupplyInfoActivity activity;

	SignInResponseListener (RegisterSupplyInfoActivity activity) {
		this.activity = activity;
	}

	public void onSignInResponse (ContractBase contractBase) {
		if (contractBase != null) {
			if (!SessionExpiryHelper.handleStatusCode(activity, contractBase.status, contractBase.error_info)) {
				if (contractBase.isSeccuss()) {
					activity.saveAndFinish();
				} else {
					activity.onSubmitFailed();
				}
			}
		} else {
			activity.onSubmitFailed();
		}
	}

	@Override
	public void onResponse (ContractBase o) {
		onSignInResponse(o);
	}
}
