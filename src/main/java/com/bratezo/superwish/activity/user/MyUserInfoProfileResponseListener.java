/*
 * Decides what a profile response means for the activity: success saves the profile, and a null or
 * unsuccessful response shows the updating tip.
 */
package com.bratezo.superwish.activity.user;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;

class MyUserInfoProfileResponseListener implements Response.Listener<ContractBase> {

	final MyUserInfoActivity activity;

	MyUserInfoProfileResponseListener(MyUserInfoActivity activity) {
		this.activity = activity;
	}

	public void handleProfileResponse(ContractBase base) {

		// A status the session-expiry helper handles ends here with neither call; a null response
		// skips the helper.
		if (base == null
				|| !SessionExpiryHelper.handleStatusCode(activity,
						base.status, base.error_info)) {
			if (base != null && base.isSeccuss()) {
				activity.saveProfile();
			} else {
				activity.showUpdatingTip();
			}
		}
	}

	@Override
	public void onResponse(ContractBase response) {
		handleProfileResponse(response);
	}
}
