/*
 * Shows a snackbar with the error text built from the Volley error when a password reset request
 * fails. The tip text and submitting flag are left as they are.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class ResetPasswordErrorListener implements Response.ErrorListener {
    final ResetPasswordFragment fragment;

    ResetPasswordErrorListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        //提示网络错误
        fragment.showSnackbar(NoInternetMessage.getNoInternetMessage(error, fragment.getHostActivity()), ToastType.ERROR);
    }

}
