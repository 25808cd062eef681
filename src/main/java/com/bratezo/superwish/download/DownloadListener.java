/*
 * Callback contract for a download: status changes, completion with a task id and a success flag,
 * and byte progress with a percent.
 */
package com.bratezo.superwish.download;

public interface DownloadListener {
    void onStatusChanged(int status);

    void onComplete(int taskId, boolean succeed);

    void onProgress(long totalBytes, long downBytes, int percent);
}
