/*
 * Applies the result of a resend-code request on the verify screen. Success restarts the
 * countdown. A phone-already-registered status or any other failure writes a matching message into
 * the error tip. A null response calls onCountDownTick on the fragment.
 */
package com.bratezo.superwish.fragment.user;

import com.android.volley.Response;
import com.bratezo.superwish.R;
import com.bratezo.superwish.model.contact.ContractBase;

class RegisterVerifySendCodeListener implements Response.Listener<ContractBase> {
    final RegisterVerifyFragment fragment;

    RegisterVerifySendCodeListener(RegisterVerifyFragment fragment) {
        this.fragment = fragment;
    }

    public void onSendCodeResult(ContractBase contractBase) {
        // 重新获取验证码结果处理
        if (contractBase != null) {
            if (contractBase.isSeccuss()) {
                fragment.restartCountDown();
            } else if (ContractBase.STATUS_PHONE_NUMBER_REGISTERED == contractBase.status) {
                // The failure branches only set the tip text and do not restart the countdown.
                fragment.errorTipView.setText(R.string.dialog_registered_already_tip);
            } else {
                fragment.errorTipView.setText(R.string.dialog_send_code_error_tip);
            }
        } else {
            fragment.onCountDownTick();
        }

    }

    @Override
    public void onResponse(ContractBase response) {
        onSendCodeResult(response);
    }


}
