/*
 * Takes a file handed back through CompressCallback, adds its absolute path to the fragment's
 * selectedPhotos list and calls reload() so the fragment shows the new entry.
 */
package com.bratezo.superwish.fragment.qacommunity;

import java.io.File;

import com.bratezo.superwish.util.CompressCallback;

class AlbumImageListener implements CompressCallback {
    final PublishBulletinFragment fragment;

    AlbumImageListener(PublishBulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFileReady(final File originfile) {
        fragment.selectedPhotos.add(originfile.getAbsolutePath());
        fragment.reload();
    }
}
