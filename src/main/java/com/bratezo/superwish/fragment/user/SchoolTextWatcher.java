/*
 * Checks the school name as it is typed. It copies the text into ModifySchoolFragment's school
 * field and enables the save action only for names that pass the length check.
 */
package com.bratezo.superwish.fragment.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.bratezo.superwish.R;

import org.apache.http.util.TextUtils;

class SchoolTextWatcher implements TextWatcher {
    final ModifySchoolFragment fragment;

    SchoolTextWatcher(ModifySchoolFragment fragment) {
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
        fragment.school = s.toString();
        // Names shorter than two characters count as empty. "A" shows the empty tip and leaves
        // changed false, while "AB" clears the tip and sets changed true. The head bar's right
        // button is recolored in both cases.
        if (TextUtils.isEmpty(fragment.school) || fragment.school.length() < 2) {
            fragment.tipText.setText(R.string.register_school_empty_tip);
            fragment.changed = false;
            fragment.headBar.getRightTextView().setTextColor(fragment.getResources().getColor
                    (R.color.header_disenable_color));
        } else {
            fragment.tipText.setText("");
            fragment.changed = true;
            fragment.headBar.getRightTextView().setTextColor(fragment.getResources().getColorStateList
                    (R.color.header_bar_text_color_selector));
        }
    }
}
