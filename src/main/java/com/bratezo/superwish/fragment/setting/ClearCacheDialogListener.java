package com.bratezo.superwish.fragment.setting;

import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class ClearCacheDialogListener implements DialogResultListener {
	final SettingFragment fragment;

	ClearCacheDialogListener(final SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(DialogResult result) {
		// Every dialog result, Cancel included, ends without any action in this handler.
		switch (result) {
		case Cancel:
			break;
		default:
			break;
		}

	}
}
