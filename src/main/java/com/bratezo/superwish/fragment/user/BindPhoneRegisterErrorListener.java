/*
 * Reacts to a failed Volley request made through BindPhoneFragment: it first closes the fragment's
 * loading dialog if one is up, then reports the failure in an error snackbar using the text
 * NoInternetMessage builds from the error and the host activity.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class BindPhoneRegisterErrorListener implements ErrorListener {

    final BindPhoneFragment fragment;

    BindPhoneRegisterErrorListener(final BindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if(fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
        fragment.showSnackbar(NoInternetMessage.getNoInternetMessage(error, fragment.getHostActivity()), ToastType.ERROR);
    }
}
