/*
 * After every edit of the bind-phone code field, records in the fragment whether the text is
 * exactly four characters long, then asks the fragment to refresh its confirm button.
 */
package com.bratezo.superwish.fragment.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Bind code field: a code has 4 characters.
 */
class BindPhoneCodeWatcher implements TextWatcher {
    final BindPhoneFragment fragment;

    BindPhoneCodeWatcher(BindPhoneFragment fragment) {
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
        // Both 3 and 5 characters give false. This is set before the refresh so the refresh sees
        // the new value.
        fragment.codeValid = s.length() == 4;
        fragment.refreshConfirmButton();
    }
}
