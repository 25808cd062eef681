/*
 * Tracks the reset-phone number field after each edit. It stores the text and a non-empty validity
 * flag on the fragment, then calls updateSubmitState.
 */
package com.bratezo.superwish.fragment.user;

import android.text.Editable;
import android.text.TextWatcher;

import org.apache.http.util.TextUtils;

class ResetPhoneTextWatcher implements  TextWatcher {
    final ResetPhoneFragment fragment;

    ResetPhoneTextWatcher(ResetPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.phoneNumber = s.toString();
        // Only emptiness is checked; any non-empty text is treated as a valid phone number.
        if (TextUtils.isEmpty(s.toString())) {
            fragment.phoneValid = false;
        } else {
            fragment.phoneValid = true;
        }
        // While canSendCode is false, the send button is left as is;
        // ResetPhoneCountDownTimer.onFinish sets the flag to true and re-enables the button
        // itself.
        if (fragment.canSendCode) {
            fragment.sendCodeButton.setEnabled(fragment.phoneValid);
        }
        fragment.updateSubmitState();
    }
}
