/*
 * Validates the new password on every edit of the reset-password field and updates the fragment to
 * match. The text goes into password, and submitting records whether it passed. The header's
 * right-button color and the tip line switch between a hint and an error message, each in a fixed
 * color.
 */
package com.bratezo.superwish.fragment.user;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.StringUtils;

import org.apache.http.util.TextUtils;

class ResetPasswordTextWatcher implements  TextWatcher {
    final ResetPasswordFragment fragment;
    ResetPasswordTextWatcher(ResetPasswordFragment fragment) {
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
        fragment.password = s.toString();
        // Same rule as the bind-password screen: non-empty, accepted by StringUtils.alwaysValid,
        // and 6 to 18 characters inclusive.
        if(!TextUtils.isEmpty(fragment.password) && StringUtils.alwaysValid(fragment.password) && fragment.password.length() >= 6 && fragment.password.length() <= 18) {
            fragment.headBar.getRightTextView().setTextColor(fragment.getResources().getColorStateList(R.color.header_bar_text_color_selector));
            // submitting is set from validity alone, so it turns true as soon as the text passes,
            // before anything is sent.
            fragment.submitting = true;
            fragment.tipText.setText(R.string.account_password_des);
            fragment.tipText.setTextColor(Color.parseColor("#787878"));
        } else {
            fragment.headBar.getRightTextView().setTextColor(fragment.getResources().getColor(R.color.header_disenable_color));
            fragment.submitting = false;
            // An empty field also falls into this branch and shows the same error tip.
            fragment.tipText.setText(R.string.register_password_empty_tip);
            fragment.tipText.setTextColor(Color.parseColor("#ee2737"));
        }
    }
}
