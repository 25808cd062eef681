/*
 * Handles the profile returned by the verify step. A successful response that carries both a
 * session id and a user id goes to onRegisterSuccess. Any other response shows its error text,
 * unless SessionExpiryHelper handles its status code.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.UserProfile;

import org.apache.http.util.TextUtils;

class RegisterVerifyProfileListener implements Response.Listener<UserProfile> {
    final RegisterVerifyFragment fragment;

    RegisterVerifyProfileListener(RegisterVerifyFragment fragment) {
        this.fragment = fragment;
    }

    public void onProfileResponse(UserProfile userProfile) {
        //注册成功
        if (userProfile != null && userProfile.isSeccuss() && !TextUtils.isEmpty(userProfile.session_id) && !TextUtils.isEmpty(userProfile.user_id)) {
            // A success status with an empty session_id or user_id is treated as a failure. A null
            // response shows the fixed fallback message.
            fragment.onRegisterSuccess(userProfile);
        } else if (userProfile == null || !SessionExpiryHelper.handleStatusCode(fragment.getHostActivity(), userProfile.status, userProfile.error_info)) {
            //注册失败
            fragment.showErrorMessage(userProfile != null ? userProfile.error_info : "注册失败");
        }
    }

    @Override
    public void onResponse(UserProfile response) {
        onProfileResponse(response);
    }

}
