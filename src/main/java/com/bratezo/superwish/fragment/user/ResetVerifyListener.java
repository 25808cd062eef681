/*
 * Routes the reply to the code-verification request: success moves on to the reset-password step,
 * while a null reply or any failure status calls onVerifyFailure.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;

class ResetVerifyListener implements Response.Listener {
    final ResetVerifyFragment fragment;
    ResetVerifyListener(ResetVerifyFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Object response) {
        handleResponse((ContractBase) response);
    }
    public void handleResponse(ContractBase response){

        // The condition skips everything when SessionExpiryHelper handles the status; a null reply
        // passes straight in, since handleStatusCode is not called for it.
        if( response == null || (!SessionExpiryHelper.handleStatusCode(fragment.getHostActivity(), response.status, response.error_info))){
            if (response != null && response.isSeccuss()) {
                fragment.navigateToResetPassword();
            } else {
                fragment.onVerifyFailure();
            }
        }
    }

}
