package com.bratezo.superwish.fragment.setting;

import com.bratezo.superwish.util.ImageLoaderHelper;
import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class ClearCacheDialogListener implements DialogResultListener {
	final SettingFragment fragment;

	ClearCacheDialogListener(final SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(DialogResult result) {
		// The dialog's cancel button is the one labelled "clear" (its ok button gives up), so
		// Cancel clears the image cache; any other result does nothing.
		switch (result) {
		case Cancel:
			ImageLoaderHelper.getInstance().clearCache();
			break;
		default:
			break;
		}

	}
}
