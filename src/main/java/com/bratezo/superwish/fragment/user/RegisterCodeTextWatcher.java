/*
 * After every edit of the register code field, records in the fragment whether any text is
 * present, then asks the fragment to update its submit state.
 */
package com.bratezo.superwish.fragment.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Register code field: any text counts as a code.
 */
class RegisterCodeTextWatcher implements TextWatcher {
    final RegisterFragment fragment;

    RegisterCodeTextWatcher(RegisterFragment fragment) {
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
        // Even one character sets codeValid, and clearing the field resets it.
        fragment.codeValid = !TextUtils.isEmpty(s);
        fragment.updateSubmitState();
    }
}
