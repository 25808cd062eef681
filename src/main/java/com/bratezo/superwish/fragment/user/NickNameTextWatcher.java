/*
 * Checks the nickname as it is typed and switches ModifyNickNameFragment's save action on or off.
 * Only afterTextChanged does work. It resets changed, then sorts the text as unchanged, invalid or
 * valid, and recolors the head bar's right button and the tip text to match.
 */
package com.bratezo.superwish.fragment.user;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.SignInUser;
import com.bratezo.superwish.util.StringUtils;

class NickNameTextWatcher implements TextWatcher {
    final ModifyNickNameFragment fragment;

    NickNameTextWatcher(ModifyNickNameFragment fragment) {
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
        fragment.changed = false;
        // Text equal to the current user name counts as no change. The button looks disabled, but
        // the tip text is left as it was.
        if (s.toString().equals(SignInUser.getInstance().getUserName())) {
            fragment.headBar.getRightTextView().setTextColor(fragment.getResources().getColor
                    (R.color.header_disenable_color));
        } else if (!StringUtils.isValidNickname(s.toString())) {
            fragment.tipText.setText(R.string.register_nikename_empty_tip);
            fragment.tipText.setTextColor(Color.parseColor("#ee2737"));
            fragment.headBar.getRightTextView().setTextColor(fragment.getResources().getColor
                    (R.color.header_disenable_color));
        } else {
            // Only this branch sets changed to true and gives the right button back its normal
            // color selector.
            fragment.changed = true;
            fragment.headBar.getRightTextView().setTextColor(fragment.getResources().getColorStateList
                    (R.color.header_bar_text_color_selector));
            fragment.tipText.setText("");
        }
    }
}
