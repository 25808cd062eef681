/*
 * Downloads one URL over HttpURLConnection on its own thread into saveDir plus fileName. It
 * streams chunks until end of stream or cancel, then reports success once through the listener.
 * cancel sets a volatile flag that the read loop checks between chunks.
 */
package com.bratezo.superwish.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread extends Thread {
    private int taskId;
    private String url;
    private String saveDir;
    private String fileName;
    private final int timeoutMillis = 20000;
    /**
     * Volatile so a cancel from another thread is seen by the loop; a read that is already blocked
     * still waits up to the read timeout.
     */
    private volatile Boolean cancelled = false;
    private Boolean success = false;
    private long totalLength;

    private DownloadListener listener;

    public DownloadThread(String url, String saveDir, String fileName) {
        this.url = url;
        this.saveDir = saveDir;
        this.fileName = fileName;
    }

    public void cancel() {
        cancelled = true;
    }

    public void setListener(DownloadListener l) {
        this.listener = l;
    }

    public long getTotalLength() {
        return this.totalLength;
    }

    @Override
    public void run() {
        File file = new File(saveDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(this.url);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);
            conn.connect();
            // getContentLength gives -1 when the length is unknown, and getTotalLength returns
            // that value as is.
            totalLength = conn.getContentLength();
            is = conn.getInputStream();
            // The path is a plain string concatenation, so saveDir must end with a separator.
            fos = new FileOutputStream(saveDir + fileName);
            byte[] b = new byte[1204];
            int loadedLength = 0;
            // A partial file stays on disk after a cancel.
            while (!cancelled) {
                int n = is.read(b);
                if (n == -1) {
                    break;
                }
                loadedLength += n;
                System.out.println(loadedLength);
                fos.write(b, 0, n);
            }
            // A cancelled download also gets here, so success is false because the file may be
            // partial.
            success = !cancelled;
        } catch (Exception e) {
            // Any failure, including a timeout or a bad URL, ends here with success false.
            success = false;
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Runs for every outcome, including cancel and exceptions; the listener is called on this
        // download thread.
        if (listener != null) {
            listener.onComplete(taskId, success);
        }
    }
}
