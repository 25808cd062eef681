/*
 * Handles the server reply to the reset-phone verify request, closing the loading dialog first if
 * it is showing. A null reply calls onResetFailure, and a status that SessionExpiryHelper handles
 * stops there. Success calls onResetSuccess, and any other status shows the server's error_info in
 * a snackbar.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;
import com.bratezo.superwish.util.ToastType;

class ResetPhoneVerifyListener implements Response.Listener {
    final ResetPhoneFragment fragment;
    ResetPhoneVerifyListener(ResetPhoneFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Object response) {
        handleResponse((ContractBase) response);
    }
    public void handleResponse(ContractBase response) {
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing())
            fragment.loadingDialog.dismiss();
        if (response != null) {
            // A true result means the session-status handler has taken over this reply.
            if(!SessionExpiryHelper.handleStatusCode(fragment.getHostActivity(),response.status, response.error_info)){
                if (response.isSeccuss()) {
                    fragment.onResetSuccess();
                }else {
                    fragment.showSnackbar(response.error_info,ToastType.ERROR);
                }
            }
        }else
            fragment.onResetFailure();
    }
}
