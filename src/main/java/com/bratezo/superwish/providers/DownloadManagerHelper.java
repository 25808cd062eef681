package com.bratezo.superwish.providers;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.download.DownloadListener;
import com.bratezo.superwish.download.DownloadThread;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The in-app download manager, after the platform DownloadManager with its
 * (ContentResolver, packageName) constructor: enqueue downloads a URL on a background thread into
 * the request's destination, query reports each download's status in DownloadManager's columns,
 * and the end of each download is broadcast to the package as
 * DownloadManager.ACTION_DOWNLOAD_COMPLETE with extra_download_id. Downloads are kept for the life
 * of the process.
 */
public class DownloadManagerHelper {
    private static final Map<Long, DownloadRequest> downloads = new ConcurrentHashMap<Long, DownloadRequest>();
    private static final AtomicLong lastId = new AtomicLong();

    private final String packageName;
    private boolean accessAllDownloads = true;

    public DownloadManagerHelper(ContentResolver resolver, String packageName) {
        this.packageName = packageName;
    }

    /** False limits query and remove to the downloads this package enqueued. */
    public void setAccessAllDownloads(boolean accessAllDownloads) {
        this.accessAllDownloads = accessAllDownloads;
    }

    public long enqueue(DownloadRequest request) {
        request.id = lastId.incrementAndGet();
        request.packageName = packageName;
        request.status = DownloadManager.STATUS_RUNNING;
        File destination = request.destination;
        request.thread = new DownloadThread(request.uri.toString(),
                destination.getParent() + File.separator, destination.getName());
        request.thread.setListener(new CompletionListener(request));
        downloads.put(request.id, request);
        request.thread.start();
        return request.id;
    }

    /** Columns _id, status and local_uri, one row for each download the query names. */
    public Cursor query(DownloadQuery query) {
        MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_ID,
                DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_LOCAL_URI});
        for (DownloadRequest d : downloads.values()) {
            if (visible(d) && (query.ids == null || contains(query.ids, d.id))) {
                cursor.addRow(new Object[]{d.id, d.status, Uri.fromFile(d.destination).toString()});
            }
        }
        return cursor;
    }

    /** Stops and forgets the downloads and deletes their files; returns how many there were. */
    public int remove(long... ids) {
        int removed = 0;
        for (long id : ids) {
            DownloadRequest d = downloads.get(id);
            if (d != null && visible(d)) {
                downloads.remove(id);
                d.thread.cancel();
                d.destination.delete();
                removed++;
            }
        }
        return removed;
    }

    private boolean visible(DownloadRequest d) {
        return accessAllDownloads || packageName.equals(d.packageName);
    }

    private static boolean contains(long[] ids, long id) {
        for (long each : ids) {
            if (each == id) {
                return true;
            }
        }
        return false;
    }

    /** Records how a download ended and broadcasts it, unless it was removed meanwhile. */
    static void complete(final DownloadRequest d, boolean succeeded) {
        if (downloads.get(d.id) != d) {
            return;
        }
        d.status = succeeded ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED;
        final Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(d.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, d.id);
        SuperwishApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                SuperwishApplication.getAppContext().sendBroadcast(done);
            }
        });
    }

    static final class CompletionListener implements DownloadListener {
        final DownloadRequest request;

        CompletionListener(DownloadRequest request) {
            this.request = request;
        }

        @Override
        public void onStatusChanged(int status) {
        }

        @Override
        public void onComplete(int taskId, boolean succeed) {
            complete(request, succeed);
        }

        @Override
        public void onProgress(long totalBytes, long downBytes, int percent) {
        }
    }
}
