/*
 * Counts down on BindPhoneFragment's send-code button. Every tick disables the button and shows
 * the seconds left. On finish it restores the resend label, enables the button only if phoneValid
 * is set, and sets canSendCode.
 */
package com.bratezo.superwish.fragment.user;

import android.os.CountDownTimer;

import com.bratezo.superwish.R;

class ResendCodeTimer extends CountDownTimer {

    final BindPhoneFragment fragment;

    public ResendCodeTimer(final BindPhoneFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.sendCodeButton.setText(R.string.register_verify_resend);
        fragment.sendCodeButton.setEnabled(fragment.phoneValid);
        fragment.canSendCode = true;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.sendCodeButton.setEnabled(false);
        // Integer division truncates, so 59400 ms left shows as 59.
        fragment.sendCodeButton.setText(String.format(fragment.getResources().getString(R.string.register_verify_resend_tip), millisUntilFinished / 1000));
    }
}
