/*
 * Reports a failed profile request by showing the no-internet message built from the Volley error
 * as an error toast on the user info activity.
 */
package com.bratezo.superwish.activity.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class MyUserInfoProfileErrorListener implements Response.ErrorListener {

	final MyUserInfoActivity activity;

	MyUserInfoProfileErrorListener(MyUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError e) {

		activity.showMessageTextWithType(
				NoInternetMessage.getNoInternetMessage(e, activity),
				ToastType.ERROR);
	}
}
