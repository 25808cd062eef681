/*
 * Broadcast receiver bound to one ApkUpdater; on a download-complete broadcast it installs the APK
 * if the id matches the saved one and the download succeeded.
 */
package com.bratezo.superwish.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadReceiver extends BroadcastReceiver {
    final ApkUpdater apkUpdater;

    DownloadReceiver(ApkUpdater apkUpdater) {
        this.apkUpdater = apkUpdater;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If both the extra and the saved id are missing, the defaults 0 and -1 differ, so nothing
        // happens.
        long downloadId = intent.getLongExtra("extra_download_id", 0);
        long savedDownloadId = apkUpdater.prefs.getLong(
                ApkUpdater.KEY_DOWNLOAD_ID, -1);
        if (downloadId == savedDownloadId
                && ApkUpdater.queryDownloadStatus(apkUpdater.downloadManager, savedDownloadId) == DownloadManager.STATUS_SUCCESSFUL) {
            // The keys are cleared and the receiver unregistered before installing, so a repeated
            // broadcast finds no saved id.
            apkUpdater.prefs.edit().remove(ApkUpdater.KEY_DOWNLOAD_ID)
                    .commit();
            apkUpdater.prefs.edit().remove(ApkUpdater.KEY_DOWNLOAD_VERSION)
                    .commit();
            context.unregisterReceiver(apkUpdater.receiver);
            ApkUpdater.installApk(context, apkUpdater.version);
        }
    }
}
