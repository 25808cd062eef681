/*
 * Runs the resend cooldown on the reset-verify screen. Each tick rewrites resendView with the
 * seconds left. On finish it gives the view a fixed color, restores its resend label and sets
 * canResend.
 */
package com.bratezo.superwish.fragment.user;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.bratezo.superwish.R;

class ResetVerifyCountDownTimer extends CountDownTimer {
    final ResetVerifyFragment fragment;
    public ResetVerifyCountDownTimer(ResetVerifyFragment fragment,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished / 1000 truncates, so 30,500 ms left shows as 30.
        fragment.resendView.setText(String.format(fragment.getResources().getString(R.string.register_verify_resend_tip), millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        fragment.resendView.setTextColor(Color.parseColor("#1d59b2"));
        fragment.resendView.setText(R.string.register_verify_resend);
        fragment.canResend = true;
    }
}
