/*
 * Shows an error snackbar on BindPhoneVerifyFragment when a Volley request fails, with text from
 * NoInternetMessage based on the error and the host activity; no other fragment state changes.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class VerifyCodeErrorListener implements ErrorListener {

    final BindPhoneVerifyFragment fragment;

    VerifyCodeErrorListener(final BindPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showSnackbar(NoInternetMessage.getNoInternetMessage(error, fragment.getHostActivity()), ToastType.ERROR);
    }
}
