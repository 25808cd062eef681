/*
 * Completes a push-setting request: it keeps the value the user picked, applies it to the fragment
 * only when the server reports success, and otherwise calls the fragment's failure hook.
 */
package com.bratezo.superwish.fragment.setting;

import com.android.volley.Response.Listener;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;

class PushSwitchResponseListener implements Listener<ContractBase> {
	final SettingFragment fragment;
	final int notifySwitch;

	PushSwitchResponseListener(final SettingFragment fragment, final int notifySwitch) {
		this.fragment = fragment;
		this.notifySwitch = notifySwitch;
	}

	@Override
	public void onResponse(ContractBase response) {
		// SessionExpiryHelper gets the first look at the status; when it handles it, neither path
		// below runs.
		if (response != null
				&& SessionExpiryHelper.handleStatusCode(
						fragment.headBar.getContext(), response.status,
						response.error_info)) {
			return;
		}
		if (response != null && response.isSeccuss()) {
			fragment.applyPushSwitch(notifySwitch);
		} else {
			fragment.onPushSwitchFailed();
		}
	}
}
