/*
 * Queues a version check against ApiUrls.urlVersion, sending the reply to CheckUpdateHelper and
 * errors to LogErrorListener. It also holds package-private helpers that read a downloaded APK's
 * version, start an update download and compare dotted version strings.
 */
package com.bratezo.superwish.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.config.SettingPrefs;
import com.bratezo.superwish.model.contact.VersionInfo;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.download.ApkUpdater;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.util.file.StoragePaths;

import java.util.Arrays;
import java.util.List;

import org.apache.http.util.TextUtils;

public class VersionUtils {

    public static void checkVersion(Context context) {
        checkVersion(context, false);
    }

    /**
     * The flag is reset before the request is queued, so it stays false if the request fails, and
     * manual is passed to CheckUpdateHelper unchanged.
     */
    public static void checkVersion(Context context, boolean manual) {

        SettingPrefs.getInstance(context).setNewVersion(false);
        RequestManager.addToQueue(new GsonRequest<VersionInfo>(ApiUrls.urlVersion, VersionInfo.class,
                new CheckUpdateHelper(context, manual), new LogErrorListener()),VersionUtils.class);
    }


    /**
     * Reads the file named by APK_NAME_FORMAT filled with downloadPath inside the update directory
     * and returns its versionName. A missing or unreadable file, or any exception, yields an empty
     * string.
     */
    static String getApkVersion(String downloadPath) {
        try {
            PackageInfo packageInfo = SuperwishApplication.getAppContext().getPackageManager()
                    .getPackageArchiveInfo(StoragePaths.getUpdateDir() + String.format(
                            ApkUpdater.APK_NAME_FORMAT, downloadPath), PackageManager.GET_ACTIVITIES);

            if (packageInfo != null) {
                return packageInfo.versionName;
            }

        } catch (Exception e) {
            if (AppLog.debugEnabled) {
                e.printStackTrace();
            }
        }
        return "";

    }

    /**
     * Starts the APK download at once through ApkUpdater with the application context, and does
     * nothing when either argument is empty.
     */
    static void showUpgradeDialog(String downloadUrl, String version) {
        if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(version)) {
            ApkUpdater updater = new ApkUpdater(SuperwishApplication.getAppContext(),
                    downloadUrl, version, SuperwishApplication.getAppContext().getString(R.string.app_name), "版本升级");

            updater.startDownload();

        }
    }

    /**
     * Compares numeric segments across the length of the remote version, reading missing local
     * segments as 0: "1.0.1" against "1.0" gives true, and "1.9" against "1.10" gives false at 9 <
     * 10. Extra local segments are ignored, so "2.0" against "2.0.1" is false, as are equal or
     * empty versions and any non-numeric segment.
     */
    static boolean isNewerVersion(String remote, String local) {

        if (!TextUtils.isEmpty(remote) && !TextUtils.isEmpty(local)) {

            try {
                List<String> remoteVersion = Arrays.asList(remote.split("\\."));
                List<String> localVersion = Arrays.asList(local.split("\\."));
                for (int i = 0; i < remoteVersion.size(); i++) {
                    int remoteInt = Integer.parseInt(remoteVersion.get(i));
                    int localInt = Integer.parseInt(i < localVersion.size() ? localVersion.get(i) : "0");
                    if (remoteInt > localInt) {
                        return true;
                    } else if (localInt > remoteInt) {
                        return false;
                    }
                }

            } catch (Exception e) {
                if (AppLog.debugEnabled) {
                    e.printStackTrace();
                }
            }

        }

        return false;
    }
}
