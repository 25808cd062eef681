/*
 * Handles the two-button optional update dialog: Ok passes the download URL and version to
 * VersionUtils.showUpgradeDialog. The other button, or any other result, leaves the app running
 * unchanged.
 */
package com.bratezo.superwish.helper;

import com.bratezo.superwish.view.widget.DialogResult;
import com.bratezo.superwish.view.widget.DialogResultListener;

class DownloadOnlyListener implements DialogResultListener {
	final CheckUpdateHelper owner;
	final String downloadUrl;
	final String version;

	DownloadOnlyListener(CheckUpdateHelper owner, String downloadUrl,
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
			break;
		default:
			break;
		}
	}
}
