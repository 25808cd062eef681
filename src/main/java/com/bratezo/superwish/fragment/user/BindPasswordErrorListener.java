/*
 * Reports a failed Volley request from the bind-password screen by showing an error snackbar whose
 * text NoInternetMessage builds from the error and the fragment's host activity.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class BindPasswordErrorListener implements Response.ErrorListener {
    final BindPasswordFragment fragment;
    BindPasswordErrorListener(BindPasswordFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showSnackbar(NoInternetMessage.getNoInternetMessage(error,fragment.getHostActivity()), ToastType.ERROR);
    }
}
