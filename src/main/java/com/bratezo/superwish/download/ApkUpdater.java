/*
 * Downloads an APK update through a DownloadManager helper and installs it when the download
 * finishes. The constructor registers a DownloadReceiver for download-complete broadcasts.
 * startDownload enqueues the file under a name built from the version and saves the download id
 * and version in shared preferences; the receiver and isApkDownloaded later read those keys. On a
 * matching successful broadcast, the receiver clears the keys and calls installApk. installApk
 * opens the file only when its package name and signatures match the running app.
 */
package com.bratezo.superwish.download;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.providers.DownloadManagerHelper;
import com.bratezo.superwish.providers.DownloadQuery;
import com.bratezo.superwish.providers.DownloadRequest;
import com.bratezo.superwish.util.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class ApkUpdater {

    /**
     * Name of the private preferences file that keeps the download id and version across process
     * restarts.
     */
    public static final String PREFS_NAME = "VersionUpdate";

    /**
     * A value of -1 means no download is saved, and every reader of this key uses that default.
     */
    public static final String KEY_DOWNLOAD_ID = "apkDownloadId";

    public static final String KEY_DOWNLOAD_VERSION = "apkDownloadVersion";

    DownloadManagerHelper downloadManager;

    /**
     * Kept so DownloadReceiver can pass this same instance to unregisterReceiver.
     */
    DownloadReceiver receiver;

    /**
     * Package-private so DownloadReceiver can read it to name the APK it installs.
     */
    String version;

    private String url;

    private String title;

    private String description;

    SharedPreferences prefs;

    /**
     * The %s takes the version, so version 2.1 gives Zhiyuan_2.1.apk. startDownload and installApk
     * must build the same name.
     */
    public static String APK_NAME_FORMAT = "Zhiyuan_%s.apk";

    public ApkUpdater(Context context, String apkUrl, String version, String title,
                      String description) {
        this.url = apkUrl;
        this.version = version;
        this.title = title;
        this.description = description;

        ContentResolver cr = context.getContentResolver();
        downloadManager = new DownloadManagerHelper(cr,
                context.getPackageName());
        downloadManager.setAccessAllDownloads(false);
        receiver = new DownloadReceiver(this);
        prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        // The receiver stays registered until it handles a successful matching download, when it
        // unregisters itself.
        context.registerReceiver(receiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Returns the status of the given download, or -1 if it is not found.
     */
    public static int queryDownloadStatus(
            DownloadManagerHelper downloadManager, long downloadId) {
        // The -1 result covers both a null cursor and a cursor with no rows.
        int status = -1;
        DownloadQuery query = new DownloadQuery().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // The finally block closes the cursor even when query or getInt throws.
            if (c != null) {
                c.close();
            }
        }
        return status;
    }

    /**
     * True while the saved download of this version is still running; a saved
     * download of another version is removed.
     */
    public static boolean isApkDownloaded(Context context, String version) {
        boolean bres = false;
        ContentResolver cr = context.getContentResolver();
        DownloadManagerHelper downloadManager = new DownloadManagerHelper(
                cr, context.getPackageName());
        SharedPreferences prefs = SuperwishApplication.getAppContext().getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        // A saved state needs both an id and a non-empty version; if either is missing, the method
        // returns false and leaves the prefs alone.
        long downloadId = prefs.getLong(KEY_DOWNLOAD_ID, -1);

        String downVersion = prefs.getString(KEY_DOWNLOAD_VERSION, "");
        if (downloadId != -1 && !TextUtils.isEmpty(downVersion)) {
            if (TextUtils.equals(version, downVersion)) {
                // For the same version, the result is true only for STATUS_RUNNING, so a pending,
                // paused, finished or missing download gives false.
                if (queryDownloadStatus(downloadManager, downloadId) == DownloadManager.STATUS_RUNNING) {
                    bres = true;
                }
            } else {
                // For another version, the stale download is removed and both keys are cleared,
                // and the result stays false.
                downloadManager.remove(downloadId);
                prefs.edit().remove(KEY_DOWNLOAD_ID).commit();
                prefs.edit().remove(KEY_DOWNLOAD_VERSION).commit();
            }
        }
        return bres;
    }

    public void startDownload() {
        // Any earlier download is removed first, so only one id is tracked at a time; the version
        // key is overwritten below rather than cleared here.
        long downloadId = prefs.getLong(KEY_DOWNLOAD_ID, -1);
        if (downloadId != -1) {
            downloadManager.remove(downloadId);
            prefs.edit().remove(KEY_DOWNLOAD_ID).commit();
        }

        try {
            // Clears the update directory before the new download. The IOException is ignored, so
            // a failed cleanup does not stop the download.
            String dirString = new StringBuilder(Environment
                    .getExternalStorageDirectory().getAbsolutePath())
                    .append(File.separator).append("/zhiyuan/update/")
                    .toString();
            FileUtils.deleteDirectory(dirString, false);
        } catch (IOException ignore) {
        }
        DownloadRequest req = new DownloadRequest(Uri.parse(url));
        req.setTitle(title);
        req.setDescription(description);
        // allowed network types bit mask
        req.setAllowedNetworkTypes(3);
        req.setShowRunningNotification(false);
        File destDir = Environment
                .getExternalStoragePublicDirectory("/zhiyuan/update/");
        // mkdirs runs only when the path is absent or is not a directory; its result is not
        // checked.
        if (!destDir.exists() || !destDir.isDirectory()) {
            destDir.mkdirs();
        }
        // This is the same file name that installApk looks for.
        String apkName = String.format(APK_NAME_FORMAT, version);
        req.setDestinationInExternalPublicDir("/zhiyuan/update/", apkName);
        // The MIME type is guessed from the URL's extension; an unknown extension leaves it null.
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String mimeString = mime.getMimeTypeFromExtension(MimeTypeMap
                .getFileExtensionFromUrl(url));
        req.setMimeType(mimeString);

        // The new id and version are saved only after enqueue returns. The receiver matches
        // broadcasts against this id.
        downloadId = downloadManager.enqueue(req);
        prefs.edit().putLong(KEY_DOWNLOAD_ID, downloadId).commit();
        prefs.edit().putString(KEY_DOWNLOAD_VERSION, version).commit();
    }

    public static boolean installApk(Context context, String version) {
        // Rebuilds the path that startDownload wrote to; for example, version 3.0 gives
        // zhiyuan/update/Zhiyuan_3.0.apk under external storage.
        String apkName = String.format(APK_NAME_FORMAT, version);
        String apkPath = new StringBuilder(Environment
                .getExternalStorageDirectory().getAbsolutePath())
                .append(File.separator).append("/zhiyuan/update/").append(apkName)
                .toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        boolean bres = false;
        File apkFile = new File(apkPath);
        // Every check must pass: a non-empty regular file signed like this app. Otherwise the
        // method returns false and starts nothing.
        if (apkFile != null && apkFile.length() > 0 && apkFile.exists()
                && apkFile.isFile() && isSignedLikeThisApp(context, apkPath)) {
            // The file is opened as a package archive through a file URI. NEW_TASK is required
            // when the context is not an Activity.
            intent.setDataAndType(Uri.parse("file://" + apkPath),
                    "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            bres = true;
        }

        return bres;
    }

    /**
     * Compares the archive with the installed app: the package names must match, and the signature
     * arrays must be equal element by element, in order.
     */
    private static boolean isSignedLikeThisApp(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath,
                PackageManager.GET_SIGNATURES);
        // A null archive info means the file could not be parsed; absent or empty signatures are
        // also rejected.
        if (archiveInfo == null || archiveInfo.signatures == null
                || archiveInfo.signatures.length == 0
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo ownInfo = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            return ownInfo.signatures != null
                    && Arrays.equals(ownInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package info is missing, the result counts as a mismatch.
            return false;
        }
    }

}
