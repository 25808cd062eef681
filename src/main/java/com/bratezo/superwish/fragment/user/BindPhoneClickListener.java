/*
 * Routes clicks on the bind-phone screen by view id: the send-verify-code view calls
 * requestSendCode and the reset button calls submitBind, while clicks from any other view are
 * ignored.
 */
package com.bratezo.superwish.fragment.user;

import android.view.View;

import com.bratezo.superwish.R;

class BindPhoneClickListener implements View.OnClickListener {
    final BindPhoneFragment fragment;
    BindPhoneClickListener(BindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 发送验证码
            case R.id.reset_send_verify_code:
                fragment.requestSendCode();
                break;
            case R.id.reset_button:
                fragment.submitBind();
                break;
        }
    }
}
