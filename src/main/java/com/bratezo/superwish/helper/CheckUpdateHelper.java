/*
 * Records whether the server offers a newer build and picks which update prompt, if any, to show
 * for a parsed version-check response. Each response first goes through
 * SessionExpiryHelper.handleStatusCode, and the update logic runs only when that call does not
 * handle it. Four inputs choose the branch: whether the APK version string matches app_version,
 * whether that APK is already downloaded, whether the update is forced, and whether the check was
 * manual. Each dialog gets one of the sibling listener classes, which hold this helper as owner
 * and read its context when the user answers.
 */
package com.bratezo.superwish.helper;

import android.content.Context;

import com.android.volley.Response;
import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.download.ApkUpdater;
import com.bratezo.superwish.config.SettingPrefs;
import com.bratezo.superwish.model.contact.VersionInfo;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.view.widget.CustomDialog;

final class CheckUpdateHelper implements Response.Listener<VersionInfo> {
	final Context context;
	/**
	 * True for a check the user asked for; only then are the two plain notices shown, so automatic
	 * checks stay silent in those cases.
	 */
	final boolean manualCheck;

	CheckUpdateHelper(Context context, boolean manual) {
		this.context = context;
		manualCheck = manual;
	}

	@Override
	public void onResponse(VersionInfo response) {
		handleVersionInfo(response);
	}

	public void handleVersionInfo(VersionInfo response) {
		if (response == null) {
			AppLog.logDebug("CheckUpdateHelper", "null");
		} else {
			AppLog.logDebug("CheckUpdateHelper", response.toString());
		}
		// A null response skips the status check and falls to the else branch below. A non-null
		// response whose status the session helper handled stops here with nothing else done, so
		// the stored new-version flag keeps its old value.
		if (response == null
				|| !SessionExpiryHelper.handleStatusCode(context,
						response.status, response.error_info)) {
			if (response != null && response.isSeccuss()) {
				String currentAppVersion = AppUtils.getVersionName(SuperwishApplication.getAppContext());
				String upgradeVersion = response.app_version;
				String downloadUrl = response.download_url;
				// The result is only compared with upgradeVersion. Equal values route to the
				// branch that installs a local APK by version; different values route to the
				// branch that uses downloadUrl.
				String apkVersion = VersionUtils.getApkVersion(upgradeVersion);
				boolean needUpdate = VersionUtils.isNewerVersion(
						upgradeVersion, currentAppVersion);

				// Stored before any dialog, so every successful check updates the flag, even one
				// that shows no prompt.
				SettingPrefs.getInstance(context).setNewVersion(needUpdate);

				if (needUpdate && apkVersion.equals(upgradeVersion)) {
					// The APK for this version is already on the device, so no install prompt is
					// shown; a manual check gets a notice and an automatic one gets nothing.
					if (ApkUpdater.isApkDownloaded(context, upgradeVersion)) {
						if (manualCheck) {
							DialogHelper.showNullSafeCustomDialog(
									context,
									"\u6b63\u5728\u66f4\u65b0\u8f6f\u4ef6", "",
									null);
						}
					} else {
						// A forced update turns off back-press and outside-touch cancelling, so
						// the install button is the only way to close it.
						if (response.force_update) {
							CustomDialog dialog = DialogHelper
									.showCustomDialogOneButton(
											context,
											context.getString(R.string.dialog_new_force_version),
											"",
											context.getString(R.string.dialog_upgrade_now),
											new ForceUpdateClickListener(this,
													upgradeVersion));
							dialog.setCancelable(false);
							dialog.setCanceledOnTouchOutside(false);
						} else {
							DialogHelper.showCustomDialogOneButton(context,
									context.getString(R.string.dialog_new_version),
									"", context.getString(R.string.dialog_upgrade_now), new UpdateClickListener(
											this, upgradeVersion));
						}
					}
				} else if (needUpdate) {
					if (response.force_update) {
						// If the forced update's APK is already present, only the wait notice is
						// shown, and its Ok exits the app.
						if (ApkUpdater.isApkDownloaded(context, upgradeVersion)) {
							DialogHelper.showNullSafeCustomDialog(context,
									"\u6b63\u5728\u66f4\u65b0\u7a0b\u5e8f\uff0c\u8bf7\u7a0d\u540e",
									"",
									new WaitUpdateListener(this));
						} else {
							CustomDialog dialog = DialogHelper
									.showCustomDialogOneButton(
											context,
											context.getString(R.string.dialog_new_force_version),
											"", context.getString(R.string.dialog_upgrade_now), new DownloadInstallListener(this, downloadUrl, upgradeVersion));
							dialog.setCancelable(false);
							dialog.setCanceledOnTouchOutside(false);
						}

					} else {
						// An optional update gets two buttons, and only Ok starts the download, so
						// the user can dismiss it and keep going.
						DialogHelper
								.showCustomDialogTwoButtons(
										context,
										context.getString(R.string.dialog_new_version),
										"",
										context.getString(R.string.dialog_upgrade_now),
										context.getString(R.string.dialog_have_look),
										new DownloadOnlyListener(this, downloadUrl, upgradeVersion));
					}
				} else {
					// No newer version: only a manual check gets a notice.
					if (manualCheck) {
						DialogHelper.showNullSafeCustomDialog(context,
								"\u5df2\u662f\u6700\u65b0\u7248", "",
								null);
					}
				}
			} else {
				// A failed status clears the flag, and so does a null response, so an old "new
				// version" state does not linger.
				SettingPrefs.getInstance(context).setNewVersion(false);
			}
		}
	}
}
