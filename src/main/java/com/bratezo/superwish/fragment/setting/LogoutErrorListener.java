/*
 * Receives the error callback of the logout request sent by SettingFragment and takes no action on
 * it.
 */
package com.bratezo.superwish.fragment.setting;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class LogoutErrorListener implements ErrorListener {
	final SettingFragment fragment;

	LogoutErrorListener(final SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
