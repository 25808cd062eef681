/*
 * Checks the password field on the verify screen after each edit. It stores the text in the
 * fragment and sets isSubmitting to show whether the password passes. It also updates the tip text
 * and color. Submission is enabled only when canSubmit, set by RegisterVerifyCodeWatcher, is also
 * true.
 */
package com.bratezo.superwish.fragment.user;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.StringUtils;

import org.apache.http.util.TextUtils;

class RegisterVerifyPasswordWatcher implements TextWatcher {

    final RegisterVerifyFragment fragment;

    RegisterVerifyPasswordWatcher(RegisterVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(final Editable s) {
        fragment.password=s.toString();
        // A password passes when it is non-empty, satisfies StringUtils.alwaysValid, and has 6 to
        // 18 characters inclusive. For example, a 5-character entry always fails and a
        // 19-character entry always fails.
        if (TextUtils.isEmpty(fragment.password)
                || !StringUtils.alwaysValid(fragment.password) || fragment.password.length() < 6||fragment.password.length()>18) {
            fragment.isSubmitting=false;
            fragment.passwordTipView.setText(R.string.register_password_empty_tip);
            fragment.passwordTipView.setTextColor(Color.parseColor("#ee2737"));
        } else {
            fragment.isSubmitting = true;
            fragment.passwordTipView.setText(R.string.account_password_des);
            fragment.passwordTipView.setTextColor(Color.parseColor("#787878"));
        }
        fragment.setSubmitEnabled(fragment.isSubmitting&&fragment.canSubmit);
    }

}
