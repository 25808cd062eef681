/*
 * Drives the resend countdown on the phone-binding verification screen: each tick rewrites the
 * fragment's tip text with the seconds left, and finishing shows the resend prompt in blue and
 * sets the fragment's resend flag.
 */
package com.bratezo.superwish.fragment.user;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.bratezo.superwish.R;

class BindPhoneCountDownTimer extends CountDownTimer {

    final BindPhoneVerifyFragment fragment;

    public BindPhoneCountDownTimer(BindPhoneVerifyFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.sendCodeTip.setTextColor(Color.parseColor("#1d59b2"));
        fragment.sendCodeTip.setText(R.string.register_verify_resend);
        // Set after the tip text changes, so the resend prompt is already visible when resending
        // becomes allowed.
        fragment.canResend = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates the remaining time, so 59,400 ms left shows as 59 seconds.
        fragment.sendCodeTip.setText(String.format(
                fragment.getResources().getString(R.string.register_verify_resend_tip), millisUntilFinished / 1000));
    }

}
