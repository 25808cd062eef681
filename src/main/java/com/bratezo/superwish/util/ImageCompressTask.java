/*
 * Runs EXIF-based rotation of one image file off the main thread while a progress dialog is shown.
 * onPreExecute opens the dialog. doInBackground passes the first file argument and the target file
 * to ImageUtils.rotateImage. onPostExecute then hands the resulting file to the callback before
 * dismissing the dialog. If rotation throws FileNotFoundException, the source file is passed on
 * unchanged.
 */
package com.bratezo.superwish.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.bratezo.superwish.R;

import java.io.File;
import java.io.FileNotFoundException;

final class ImageCompressTask extends AsyncTask<File, Integer, File> {
    final Context context;
    final File targetFile;
    final CompressCallback callback;

    private ProgressDialog progressDialog;

    ImageCompressTask(Context context, File targetFile, CompressCallback callback) {
        this.context = context;
        this.targetFile = targetFile;
        this.callback = callback;
    }

    /**
     * Only the first element is read, so execute must receive at least one file.
     */
    protected File compressInBackground(File... object) {
        File sourceFile = object[0];
        File resultFile = sourceFile;

        try {
            resultFile = ImageUtils.rotateImage(sourceFile, targetFile);
        } catch (FileNotFoundException e) {
            AppLog.logError(TAG, e.toString());
        }

        return resultFile;
    }

    protected void onCompressed(File file) {
        callback.onFileReady(file);

        progressDialog.dismiss();
    }

    private static final String TAG = "ImageUtils";

    @Override
    protected File doInBackground(File... params) {
        return compressInBackground(params);
    }

    @Override
    protected void onPostExecute(File file) {
        onCompressed(file);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = DialogHelper.showProgressDialog(
                context,
                context.getString(R.string.loading_image_title),
                context.getString(R.string.loading_image_text),
                true,
                true
        );
    }
}
