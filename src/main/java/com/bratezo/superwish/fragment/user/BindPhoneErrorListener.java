/*
 * Handles a failed Volley request for BindPhoneFragment by closing the fragment's loading dialog
 * and showing an error snackbar whose text NoInternetMessage derives from the error and the host
 * activity.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class BindPhoneErrorListener implements ErrorListener {

    final BindPhoneFragment fragment;

    BindPhoneErrorListener(final BindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both checks keep dismiss off a dialog that was never created or is already closed.
        if(fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
        fragment.showSnackbar(NoInternetMessage.getNoInternetMessage(error, fragment.getHostActivity()), ToastType.ERROR);
    }
}
