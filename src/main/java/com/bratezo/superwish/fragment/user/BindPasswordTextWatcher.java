/*
 * Revalidates the password on every edit of its field. It copies the text into the fragment's
 * password field and sets hasPassword and the header bar's right-button text color to match.
 */
package com.bratezo.superwish.fragment.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.StringUtils;

import org.apache.http.util.TextUtils;

class BindPasswordTextWatcher implements  TextWatcher {
    final BindPasswordFragment fragment;
    BindPasswordTextWatcher(BindPasswordFragment fragment) {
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
        // Accepts text that is non-empty, passes StringUtils.alwaysValid and is 6 to 18 characters
        // long inclusive; for example, 5 characters fails, 6 and 18 pass, and 19 fails.
        if(!TextUtils.isEmpty(fragment.password) && StringUtils.alwaysValid(fragment.password) && fragment.password.length() >= 6 && fragment.password.length() <= 18) {
            // The accepted state uses a color state list selector, while the rejected state below
            // uses a single flat color.
            fragment.headBar.getRightTextView().setTextColor(fragment.getResources().getColorStateList(R.color.header_bar_text_color_selector));
            fragment.hasPassword = true;
        } else {
            fragment.headBar.getRightTextView().setTextColor(fragment.getResources().getColor(R.color.header_disenable_color));
            fragment.hasPassword = false;
        }
    }
}
