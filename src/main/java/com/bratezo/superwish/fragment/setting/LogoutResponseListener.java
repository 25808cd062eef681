/*
 * Handles a successful logout response by turning the settings fragment's button back into a green
 * login button.
 */
package com.bratezo.superwish.fragment.setting;

import android.graphics.Color;

import com.android.volley.Response.Listener;
import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.ContractBase;

class LogoutResponseListener implements Listener<ContractBase> {
	final SettingFragment fragment;

	LogoutResponseListener(final SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(ContractBase response) {
		if (response != null && response.isSeccuss()) {
			// The button is left alone when the host activity is null or finishing, since the
			// fragment's view may no longer be shown.
			if (fragment.getHostActivity() != null
					&& !fragment.getHostActivity().isFinishing()) {
				fragment.loginOrLogoutButton.setText(fragment.getResources()
						.getText(R.string.login_account_text));
				fragment.loginOrLogoutButton.setTextColor(Color.GREEN);
			}
		}

	}
}
