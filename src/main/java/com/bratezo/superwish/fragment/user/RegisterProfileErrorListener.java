/*
 * Handles a failed profile request during registration. It dismisses the progress dialog if it is
 * showing, then shows a snackbar with the error text built from the Volley error.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratezo.superwish.network.NoInternetMessage;
import com.bratezo.superwish.util.ToastType;

class RegisterProfileErrorListener implements Response.ErrorListener {
    final RegisterFragment fragment;

    RegisterProfileErrorListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        //提示网络错误
        fragment.showSnackbar(NoInternetMessage.getNoInternetMessage(error, fragment.getHostActivity()), ToastType.ERROR);
    }

}
