/*
 * Runs the resend countdown on the verify screen. Each tick writes the remaining whole seconds
 * into the resend view. At the end it restores the resend label and its color, sets the head bar's
 * right text back to the selector colors, and sets canResend.
 */
package com.bratezo.superwish.fragment.user;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.bratezo.superwish.R;

class RegisterVerifyResendTimer extends CountDownTimer {
	final RegisterVerifyFragment fragment;

	public RegisterVerifyResendTimer(RegisterVerifyFragment fragment,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = fragment;
	}

	@Override
	public void onFinish() {
		fragment.resendCodeView.setTextColor(Color.parseColor("#1d59b2"));
		fragment.resendCodeView.setText(R.string.register_verify_resend);
		fragment.headBar.getRightTextView().setTextColor(fragment.getResources().getColorStateList(R.color.header_bar_text_color_selector));
		fragment.canResend=true;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		fragment.resendCodeView.setText(String.format(fragment.getResources()
				.getString(R.string.register_verify_resend_tip),
				millisUntilFinished / 1000));
	}

}
