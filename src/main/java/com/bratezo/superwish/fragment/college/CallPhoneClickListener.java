/*
 * Handles a tap on the call button. It reads the number shown in the fragment's telephone view,
 * logs an analytics event on every tap, and places a call to the first comma-separated entry.
 */
package com.bratezo.superwish.fragment.college;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.bratezo.superwish.SuperwishApplication;

class CallPhoneClickListener implements View.OnClickListener {
	final CollegeIntroFragment fragment;
	
	CallPhoneClickListener(CollegeIntroFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String telnum = fragment.telTextView.getText().toString();
		SuperwishApplication.getAnalytics().onEvent("SchoolTelephone");
		if (!TextUtils.isEmpty(telnum)) {
			String[] tels = telnum.split(",");
			if (tels.length > 0) {
				// Removes every non-digit character, so "010-1234 5678,020-..." dials 01012345678;
				// ACTION_CALL calls directly rather than opening the dialer.
				String t = tels[0].replaceAll("[^\\d]*", "");
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + t));
				try {
					fragment.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// No phone app is installed to handle the intent.
				}
			}
		}
	}
}
