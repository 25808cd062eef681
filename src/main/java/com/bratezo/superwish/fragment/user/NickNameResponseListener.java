/*
 * Handles the server's reply to a nickname change. A successful status calls saveSuccess on
 * ModifyNickNameFragment, and anything else calls showRequestTip.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;

class NickNameResponseListener implements Response.Listener<ContractBase> {

    final ModifyNickNameFragment fragment;

    NickNameResponseListener(ModifyNickNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ContractBase response) {
        handleNickNameResult(response);
    }

    public void handleNickNameResult(ContractBase response) {
        // A non-null response goes to SessionExpiryHelper first, using the head bar's context, and
        // if that call handles the status neither outcome runs. A null response goes straight to
        // showRequestTip.
        if (null == response || !SessionExpiryHelper.handleStatusCode(fragment.headBar.getContext(),
                response.status, response.error_info)) {
            if (null != response && response.isSeccuss()) {
                fragment.saveSuccess();
            } else {
                fragment.showRequestTip();
            }
        }
    }
}
