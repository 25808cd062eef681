package com.bratezo.superwish.providers;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;

import com.bratezo.superwish.download.DownloadThread;

import java.io.File;

/**
 * One download for {@link DownloadManagerHelper#enqueue}: the URL and where it goes, as
 * DownloadManager.Request describes them. Once enqueued it also holds the download's state.
 */
public class DownloadRequest {
    final Uri uri;
    File destination;
    String title;
    String description;
    String mimeType;
    int allowedNetworkTypes = ~0;
    boolean showRunningNotification = true;

    long id;
    String packageName;
    volatile int status = DownloadManager.STATUS_PENDING;
    DownloadThread thread;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest setTitle(CharSequence title) {
        this.title = title == null ? null : title.toString();
        return this;
    }

    public DownloadRequest setDescription(CharSequence description) {
        this.description = description == null ? null : description.toString();
        return this;
    }

    public DownloadRequest setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    /** A mask of DownloadManager.Request.NETWORK_* flags. */
    public DownloadRequest setAllowedNetworkTypes(int flags) {
        allowedNetworkTypes = flags;
        return this;
    }

    public DownloadRequest setShowRunningNotification(boolean show) {
        showRunningNotification = show;
        return this;
    }

    /** The file subPath in the public external directory dirType (a folder of the external storage). */
    public DownloadRequest setDestinationInExternalPublicDir(String dirType, String subPath) {
        destination = new File(new File(Environment.getExternalStorageDirectory(), dirType), subPath);
        return this;
    }
}
