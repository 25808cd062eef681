/*
 * After every edit of the bind-phone verify code field, sets the fragment's verifying flag to
 * whether the text has exactly four characters. It then recolours the head bar's right text to
 * match.
 */
package com.bratezo.superwish.fragment.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.bratezo.superwish.R;

/**
 * Bind code field: a 4-character code lets the head bar's right text verify it.
 */
class VerifyCodeWatcher implements TextWatcher {
    final BindPhoneVerifyFragment fragment;

    VerifyCodeWatcher(BindPhoneVerifyFragment fragment) {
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
        // Only the flag and the text colour change here. The view's enabled state is left as it
        // is.
        fragment.verifying = s.length() == 4;
        if (fragment.verifying) {
            // A colour state list, so pressed and other states still show their own colours.
            fragment.headBar.getRightTextView().setTextColor(fragment.getResources().getColorStateList(R.color.header_bar_text_color_selector));
        } else {
            // One fixed colour marks the action as unavailable while the code is not four
            // characters long.
            fragment.headBar.getRightTextView().setTextColor(fragment.getResources().getColor(R.color.header_disenable_color));
        }
    }
}
