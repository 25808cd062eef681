/*
 * Loads the albums on a background thread, fills the activity's photo list with the first album's
 * photos or flags it empty, clears the loading flag, then posts a refresh-completed event to the
 * main thread.
 */
package com.bratezo.superwish.activity.albumphotopicker;

import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.view.widget.albumphotopicker.Album;

import java.util.List;

class AlbumLoadThread extends Thread {

    final AlbumPhotoWallActivity activity;

    AlbumLoadThread(AlbumPhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<Album> albumList = activity.albumManager.getAlbums(true);
        activity.photoList.clear();

        // Only the first album is used; a null or empty result sets isEmpty, which is not reset
        // here.
        if (albumList != null && albumList.size() > 0) {
            activity.photoList.addAll(albumList.get(0).photos);
        } else {
        	activity.isEmpty = true;
        }

        activity.loading = false;
        SuperwishApplication.getMainHandler().post(new RefreshCompletedPoster(this));
    }
}
