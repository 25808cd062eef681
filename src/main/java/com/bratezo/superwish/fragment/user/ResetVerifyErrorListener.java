/*
 * Reports a failed verify request on the reset-verify screen with an error snackbar whose text
 * NoInternetMessage derives from the Volley error and the host activity.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class ResetVerifyErrorListener implements Response.ErrorListener {
    final ResetVerifyFragment fragment;
    ResetVerifyErrorListener(ResetVerifyFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showSnackbar(NoInternetMessage.getNoInternetMessage(error,fragment.getHostActivity()), ToastType.ERROR);
    }
}
