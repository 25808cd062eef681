/*
 * Links image compression to cropping: once the compressed file is ready, it turns the file into a
 * file Uri and starts the crop on the activity.
 */
package com.bratezo.superwish.activity.photocrop;

import android.net.Uri;

import com.bratezo.superwish.util.CompressCallback;

import java.io.File;

class CropFileCallback implements CompressCallback {
    final CropImageBaseActivity activity;

    CropFileCallback(CropImageBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReady(File file) {
        Uri uri = Uri.fromFile(file);
        this.activity.startCrop(uri);
    }
}
