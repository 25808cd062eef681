/*
 * Takes a file handed back through CompressCallback, adds its absolute path to the fragment's
 * selectedPhotos list and calls reload() so the fragment shows the added photo.
 */
package com.bratezo.superwish.fragment.qacommunity;

import java.io.File;

import com.bratezo.superwish.util.CompressCallback;

class CameraImageListener implements CompressCallback {
    final PublishBulletinFragment fragment;

    CameraImageListener(PublishBulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFileReady(final File cacheFile) {
        fragment.selectedPhotos.add(cacheFile.getAbsolutePath());
        fragment.reload();
    }
}
