/*
 * Shows a snackbar with the error text built from the Volley error when a verify-screen request
 * fails. No other fragment state is changed.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class RegisterVerifyErrorListener implements Response.ErrorListener {
    final RegisterVerifyFragment fragment;

    RegisterVerifyErrorListener(RegisterVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showSnackbar(NoInternetMessage.getNoInternetMessage(error, fragment.getHostActivity()), ToastType.ERROR);
    }

}
