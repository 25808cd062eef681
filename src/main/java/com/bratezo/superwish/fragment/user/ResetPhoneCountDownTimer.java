/*
 * Drives the resend cooldown of the reset-phone send-code button. Each tick keeps the button
 * disabled and shows the seconds left. On finish it restores the label, re-enables the button if
 * the phone is valid and sets canSendCode.
 */
package com.bratezo.superwish.fragment.user;

import android.os.CountDownTimer;

import com.bratezo.superwish.R;

class ResetPhoneCountDownTimer extends CountDownTimer {
    final ResetPhoneFragment fragment;
    public ResetPhoneCountDownTimer(ResetPhoneFragment fragment,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.sendCodeButton.setEnabled(false);
        // Integer division truncates, so 59,999 ms left shows as 59.
        fragment.sendCodeButton.setText(String.format(fragment.getResources().getString(R.string.register_verify_resend_tip), millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        fragment.sendCodeButton.setText(R.string.register_verify_resend);
        // Re-enables the button only when the current phone text is valid, using the flag that
        // ResetPhoneTextWatcher maintains.
        fragment.sendCodeButton.setEnabled(fragment.phoneValid);
        fragment.canSendCode = true;
    }
}
