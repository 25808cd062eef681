/*
 * Handles the reply to a resend-code request on the reset-verify screen. Success restarts the
 * countdown, a non-success status writes a send-code error into errorTip, and a null reply calls
 * showSendCodeError.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.bratezo.superwish.R;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;

class ResetVerifySendCodeListener implements Response.Listener {
    final ResetVerifyFragment fragment;
    ResetVerifySendCodeListener(ResetVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ContractBase) response);
    }

    public void handleResponse(ContractBase response) {
        // The short-circuit keeps handleStatusCode from being called with a null reply; if that
        // handler consumes the status, nothing below runs.
        if (response == null || (!SessionExpiryHelper.handleStatusCode(fragment.getHostActivity(), response.status, response.error_info))) {
            if (response != null) {
                if (response.isSeccuss()) {
                    fragment.restartCountDown();
                } else {
                    fragment.errorTip.setText(R.string.dialog_send_code_error_tip);
                }
            } else {
                fragment.showSendCodeError();
            }
        }
    }
}
