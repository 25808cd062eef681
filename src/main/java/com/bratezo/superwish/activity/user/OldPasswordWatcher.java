/*
 * Validates the old password field on each edit with the same rules as NewPasswordWatcher and
 * stores the text and its validity in ModifyPasswordActivity. Its tip goes into modifyTip, the
 * same view the change-password response uses for failures.
 */
package com.bratezo.superwish.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.StringUtils;

import org.apache.http.util.TextUtils;

class OldPasswordWatcher implements TextWatcher{

	final ModifyPasswordActivity activity;
	OldPasswordWatcher (ModifyPasswordActivity activity) {
		this.activity = activity;
	}
	@Override
	public void afterTextChanged (Editable s) {
		activity.oldPasswordValid = false;
		activity.oldPassword = s.toString();
		if (TextUtils.isEmpty(activity.oldPassword) ||
				!StringUtils.alwaysValid(activity.oldPassword) || activity.oldPassword.length() < 6 ||
				activity.oldPassword.length() > 18) {
			activity.modifyTip.setText(R.string.register_password_empty_old_tip);
		} else {
			activity.oldPasswordValid = true;
			// A valid entry clears modifyTip, which also removes any earlier failure text the
			// response listener wrote there.
			activity.modifyTip.setText("");
		}

		// Same rule as in NewPasswordWatcher: the Right text looks enabled only when both
		// passwords are valid.
		if (activity.oldPasswordValid && activity.newPasswordValid) {
			activity.headBar.getRightTextView().setTextColor(activity.getResources().getColorStateList(R.color.header_bar_text_color_selector));
		} else {
			activity.headBar.getRightTextView().setTextColor(activity.getResources().getColor(R.color.header_disenable_color));
		}

	}

	@Override
	public void beforeTextChanged (CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged (CharSequence s, int start, int before, int count) {
	}
}
