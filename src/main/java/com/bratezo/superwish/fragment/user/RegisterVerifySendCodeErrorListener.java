/*
 * Reports a failed resend-code request on the verify screen by showing a snackbar with the error
 * text built from the Volley error.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class RegisterVerifySendCodeErrorListener implements Response.ErrorListener {
    final RegisterVerifyFragment fragment;

    RegisterVerifySendCodeErrorListener(RegisterVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        //提示网络错误
        fragment.showSnackbar(NoInternetMessage.getNoInternetMessage(error, fragment.getHostActivity()), ToastType.ERROR);
    }

}
