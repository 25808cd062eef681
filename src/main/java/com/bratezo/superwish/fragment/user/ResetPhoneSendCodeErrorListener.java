/*
 * Handles a failed send-code request on the reset-phone screen. It closes the loading dialog if it
 * is open, then shows an error snackbar with text from NoInternetMessage.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class ResetPhoneSendCodeErrorListener implements Response.ErrorListener {
    final ResetPhoneFragment fragment;
    ResetPhoneSendCodeErrorListener(ResetPhoneFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // The null and isShowing checks let this run even when no loading dialog was created or it
        // is already closed.
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing())
            fragment.loadingDialog.dismiss();
        fragment.showSnackbar(NoInternetMessage.getNoInternetMessage(error,fragment.getHostActivity()), ToastType.ERROR);
    }
}
