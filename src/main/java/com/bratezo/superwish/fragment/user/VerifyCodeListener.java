/*
 * Routes a ContractBase reply for BindPhoneVerifyFragment. SessionExpiryHelper gets the first say
 * on the status. After that, only a non-null successful reply calls onVerifySuccess, and anything
 * else calls onVerifyFailed.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response.Listener;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;

class VerifyCodeListener implements Listener {

    final BindPhoneVerifyFragment fragment;

    VerifyCodeListener(final BindPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleVerifyResult((ContractBase)response);
    }

    public void handleVerifyResult(ContractBase result) {
        // The null check lets a null reply skip the helper and land in onVerifyFailed.
        if(result != null && SessionExpiryHelper.handleStatusCode(fragment.getHostActivity(), result.status, result.error_info)) {
            return;
        }
        if (result != null && result.isSeccuss()) {
            fragment.onVerifySuccess();
        } else {
            fragment.onVerifyFailed();
        }
    }
}
