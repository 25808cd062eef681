/*
 * Handles the optional update dialog shown when the new version's APK is already downloaded. On Ok
 * it asks ApkUpdater to install that version using the owner's context. Unlike the forced variant,
 * it does not exit the app.
 */
package com.bratezo.superwish.helper;

import com.bratezo.superwish.download.ApkUpdater;
import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class UpdateClickListener implements DialogResultListener {
	final CheckUpdateHelper owner;
	final String version;

	UpdateClickListener(CheckUpdateHelper owner, String version) {
		this.owner = owner;
		this.version = version;
	}

	@Override
	public void onResult(DialogResult result) {
		switch (result) {
		case Ok:
			ApkUpdater.installApk(owner.context, version);
			break;
		default:
			break;
		}
	}
}
