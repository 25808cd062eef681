/*
 * After every edit of the reset-phone new-password field, records in the fragment whether the
 * length is in range, then asks the fragment to update its submit state.
 */
package com.bratezo.superwish.fragment.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Reset new-password field: 6 to 18 characters.
 */
class ResetPhonePasswordWatcher implements TextWatcher {
    final ResetPhoneFragment fragment;

    ResetPhonePasswordWatcher(ResetPhoneFragment fragment) {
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
        // The bounds are inclusive: 6 and 18 characters pass, 5 and 19 fail.
        fragment.passwordValid = s.length() >= 6 && s.length() <= 18;
        fragment.updateSubmitState();
    }
}
