package com.bratezo.superwish.fragment.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Register phone field: any text counts as a phone (its format is checked on send and submit); enables sending while no countdown runs.
 */
class PhoneTextWatcher implements TextWatcher {
    final RegisterFragment fragment;

    PhoneTextWatcher(RegisterFragment fragment) {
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
        fragment.phoneValid = !TextUtils.isEmpty(s);
        if (fragment.canSendCode) {
            fragment.sendCodeButton.setEnabled(fragment.phoneValid);
        }
        fragment.updateSubmitState();
    }
}
