/*
 * Handles the ContractBase reply to BindPhoneVerifyFragment's send-code request.
 * SessionExpiryHelper may consume the status and end handling. Success calls onCountDownFinished,
 * a failed status writes a fixed message into errorTip, and a null reply calls onResendFailed.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response.Listener;
import com.bratezo.superwish.R;
import com.bratezo.superwish.helper.SessionExpiryHelper;
import com.bratezo.superwish.model.contact.ContractBase;

class SendCodeListener implements Listener {

    final BindPhoneVerifyFragment fragment;

    SendCodeListener(final BindPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleSendCodeResult((ContractBase)response);
    }

    public void handleSendCodeResult(ContractBase result) {
        if (result != null) {
            if(result != null && SessionExpiryHelper.handleStatusCode(fragment.getHostActivity(), result.status, result.error_info)) {
                return;
            }
            if (result.isSeccuss()) {
                fragment.onCountDownFinished();
            } else {
                // Failures here go to the inline errorTip view rather than a snackbar, and the
                // server's error_info is not shown.
                fragment.errorTip.setText(R.string.dialog_send_code_error_tip);
            }
        } else {
            fragment.onResendFailed();
        }
    }
}
