/*
 * Handles the forced-update dialog shown when the new build must be downloaded. On Ok it passes
 * the URL and version to VersionUtils.showUpgradeDialog, then exits the app if the owner's context
 * is MainActivity. Any other result does nothing.
 */
package com.bratezo.superwish.helper;

import com.bratezo.superwish.activity.main.MainActivity;
import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class DownloadInstallListener implements DialogResultListener {
	final CheckUpdateHelper owner;
	final String downloadUrl;
	final String version;

	DownloadInstallListener(CheckUpdateHelper owner, String downloadUrl,
			String version) {
		this.owner = owner;
		this.downloadUrl = downloadUrl;
		this.version = version;
	}

	@Override
	public void onResult(DialogResult result) {
		switch (result) {
		case Ok:
			VersionUtils.showUpgradeDialog(downloadUrl, version);
			// The exit happens only from MainActivity; from any other context the app stays open
			// after the upgrade dialog is requested.
			if (owner.context instanceof MainActivity) {
				((MainActivity) owner.context).exitApp();
			}
			break;
		default:
			break;
		}
	}
}
