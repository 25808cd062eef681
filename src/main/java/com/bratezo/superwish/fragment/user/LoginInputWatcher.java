/*
 * Keeps the login button in step with the two inputs: after any edit it copies both fields into
 * the fragment and enables the button only when neither is empty.
 */
package com.bratezo.superwish.fragment.user;

import android.text.Editable;
import android.text.TextWatcher;

import org.apache.http.util.TextUtils;

class LoginInputWatcher implements TextWatcher {

    final LoginFragment fragment;

    LoginInputWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are re-read on every change, whichever one was edited, so one watcher can
        // serve both inputs.
        fragment.mobile = fragment.usernameInput.getEditableText().toString();
        fragment.password = fragment.passwordInput.getEditableText().toString();
        if (!TextUtils.isEmpty(fragment.mobile) && !TextUtils.isEmpty(fragment.password)) {
            // Full alpha 255 marks the enabled state; 127 roughly halves the background opacity
            // when the button is disabled.
            fragment.loginButton.getBackground().setAlpha(255);
            // pendingLogin is kept equal to the button's enabled state in both branches.
            fragment.pendingLogin = true;
            fragment.loginButton.setEnabled(true);
        } else {
            fragment.loginButton.getBackground().setAlpha(127);
            fragment.loginButton.setEnabled(false);
            fragment.pendingLogin = false;
        }
    }

}
