/*
 * Takes a file handed back through CompressCallback, adds its absolute path to the fragment's
 * selectedPhotos list and calls reload() so the gallery pick appears.
 */
package com.bratezo.superwish.fragment.qacommunity;

import java.io.File;

import com.bratezo.superwish.util.CompressCallback;

class GalleryImageListener implements CompressCallback {
    final PublishBulletinFragment fragment;

    GalleryImageListener(PublishBulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFileReady(final File cacheFile) {
        fragment.selectedPhotos.add(cacheFile.getAbsolutePath());
        fragment.reload();
    }
}
