/*
 * Handles a failed registration request. It dismisses the progress dialog if it is showing. Then,
 * if the host activity exists and is not finishing, it shows a snackbar with the error text built
 * from the Volley error.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class RegisterErrorListener implements Response.ErrorListener {
	final RegisterFragment fragment;

	RegisterErrorListener(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
		if (fragment == null || fragment.getHostActivity() == null || fragment.getHostActivity().isFinishing()) {
            return;
        }
		//网络错误
		fragment.showSnackbar(NoInternetMessage.getNoInternetMessage(error, fragment.getHostActivity()), ToastType.ERROR);
	}

}
