/*
 * Validates the new password field on every edit and keeps ModifyPasswordActivity's newPassword
 * and newPasswordValid in step with it. It shows either an error tip or the normal description
 * under the field. Together with OldPasswordWatcher it sets the head bar's Right text color, using
 * the enabled selector only when both validity flags are true.
 */
package com.bratezo.superwish.activity.user;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.bratezo.superwish.R;
import com.bratezo.superwish.util.StringUtils;

import org.apache.http.util.TextUtils;

class NewPasswordWatcher implements TextWatcher{

	final ModifyPasswordActivity activity;

	NewPasswordWatcher (ModifyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged (Editable s) {
		activity.newPassword = s.toString();
		// Cleared first so that a rejected edit never leaves an earlier true value behind.
		activity.newPasswordValid = false;
		// Accepted lengths are 6 to 18 inclusive, and the text must also pass
		// StringUtils.alwaysValid. For example, 5 or 19 characters both take the error branch,
		// while 6 or 18 can pass.
		if (TextUtils.isEmpty(activity.newPassword) || !StringUtils.alwaysValid(activity.newPassword) || activity.newPassword.length() < 6 || activity.newPassword.length() > 18) {
			activity.newPasswordTip.setText(R.string.register_password_empty_new_tip);
			activity.newPasswordTip.setTextColor(Color.parseColor("#ee2737"));
		} else {
			activity.newPasswordValid = true;
			activity.newPasswordTip.setText(R.string.account_password_des);
			activity.newPasswordTip.setTextColor(Color.parseColor("#787878"));
		}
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
