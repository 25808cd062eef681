/*
 * Counts down the wait before the register screen may send another verification code. The send
 * button stays disabled while the remaining seconds are shown. On finish the button is restored
 * and canSendCode is set.
 */
package com.bratezo.superwish.fragment.user;

import android.os.CountDownTimer;

import com.bratezo.superwish.R;

class RegisterResendTimer extends CountDownTimer {
	final RegisterFragment fragment;

	public RegisterResendTimer(RegisterFragment fragment, long millisInFuture, long countDownInterval) {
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
		// Integer division truncates, so 59,800 ms remaining shows as 59.
		fragment.sendCodeButton.setText(String.format(fragment.getResources().getString(R.string.register_verify_resend_tip), millisUntilFinished / 1000));
	}

}
