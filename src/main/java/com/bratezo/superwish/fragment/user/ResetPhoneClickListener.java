/*
 * Routes clicks on the reset-phone screen by view id: the send-verify-code view calls
 * sendVerifyCode and the reset button calls submitReset, while other views are ignored.
 */
package com.bratezo.superwish.fragment.user;

import android.view.View;

import com.bratezo.superwish.R;

class ResetPhoneClickListener implements View.OnClickListener {
    final ResetPhoneFragment fragment;
    ResetPhoneClickListener(ResetPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 发送验证码
            case R.id.reset_send_verify_code:
                fragment.sendVerifyCode();
                break;
            case R.id.reset_button:
                fragment.submitReset();
                break;
        }
    }
}
