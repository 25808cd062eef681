/*
 * Shows a Volley failure of the profile update as an error toast on RegisterSupplyInfoActivity,
 * with the text chosen by NoInternetMessage from the error.
 */
package com.bratezo.superwish.activity.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class SignInErrorListener implements Response.ErrorListener{

	final RegisterSupplyInfoActivity activity;

	SignInErrorListener (RegisterSupplyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse (VolleyError arg0) {
		activity.showMessageTextWithType(NoInternetMessage.getNoInternetMessage(arg0, activity), ToastType.ERROR);
	}
}
