/*
 * Shows a Volley failure of the password change as an error toast on ModifyPasswordActivity, with
 * the text chosen by NoInternetMessage from the error.
 */
package com.bratezo.superwish.activity.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class ChangePasswordErrorListener implements Response.ErrorListener{
	final ModifyPasswordActivity activity;

	ChangePasswordErrorListener (ModifyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse (VolleyError arg0) {
		activity.showMessageTextWithType(NoInternetMessage.getNoInternetMessage(arg0, activity), ToastType.ERROR);
	}
}
