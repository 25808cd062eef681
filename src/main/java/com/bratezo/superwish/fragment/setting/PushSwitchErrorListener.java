/*
 * On a network error from the push-setting request, shows an error snackbar whose text
 * NoInternetMessage derives from the Volley error and the host activity.
 */
package com.bratezo.superwish.fragment.setting;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class PushSwitchErrorListener implements ErrorListener {
	final SettingFragment fragment;

	PushSwitchErrorListener(final SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.showSnackbar(NoInternetMessage.getNoInternetMessage(error,
				fragment.getHostActivity()), ToastType.ERROR);
	}
}
