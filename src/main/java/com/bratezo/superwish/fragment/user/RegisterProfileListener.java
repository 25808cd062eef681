/*
 * Receives the user profile returned by registration and closes the progress dialog. A successful
 * profile goes to onRegisterSuccess. Otherwise the server's error text is shown, unless
 * SessionExpiryHelper reports that it handled the status code.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.UserProfile;

class RegisterProfileListener implements Response.Listener<UserProfile> {
	final RegisterFragment fragment;

	RegisterProfileListener(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	public void onProfileResponse(UserProfile userProfile) {
		if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
		//注册成功
		if(userProfile!=null&&userProfile.isSeccuss()){
			// A null profile skips the session helper and shows the fixed fallback message.
			fragment.onRegisterSuccess(userProfile);
		} else if(userProfile==null||!SessionExpiryHelper.handleStatusCode(fragment.getHostActivity(), userProfile.status, userProfile.error_info)) {
			//注册失败
			fragment.showErrorMessage(userProfile != null ? userProfile.error_info : "注册失败");
		}
	}

	@Override
	public void onResponse(UserProfile response) {
		onProfileResponse(response);
	}

}
