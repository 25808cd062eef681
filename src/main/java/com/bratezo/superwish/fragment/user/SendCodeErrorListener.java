/*
 * Reports a failed Volley request for BindPhoneVerifyFragment in an error snackbar, using the
 * message NoInternetMessage builds from the error and the host activity; no loading dialog is
 * involved.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class SendCodeErrorListener implements ErrorListener {

    final BindPhoneVerifyFragment fragment;

    SendCodeErrorListener(final BindPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showSnackbar(NoInternetMessage.getNoInternetMessage(error, fragment.getHostActivity()), ToastType.ERROR);
    }
}
