/*
 * Handles taps on the fragment's deletable photo list. A photo tap opens PhotoBrowserActivity over
 * every selected path, and a delete tap drops that path and reloads.
 */
package com.bratezo.superwish.fragment.qacommunity;

import android.content.Intent;

import com.bratezo.superwish.activity.albumphotopicker.PhotoBrowserActivity;
import com.bratezo.superwish.adapter.photoalbum.OnDeletablePhotoListener;
import com.bratezo.superwish.view.widget.albumphotopicker.Photo;

import java.io.Serializable;
import java.util.ArrayList;

class PhotoPickerCallback implements OnDeletablePhotoListener {
    final PublishBulletinFragment fragment;

    PhotoPickerCallback(PublishBulletinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoClick(final int position) {
        // Each path becomes a Photo marked selected, in list order, so position still points at
        // the tapped photo.
        ArrayList<Photo> photos = new ArrayList<Photo>();
        for (int i = 0; i < fragment.selectedPhotos.size(); ++i) {
            Photo photo = new Photo();
            photo.path = fragment.selectedPhotos.get(i);
            photo.selected = true;
            photos.add(photo);
        }
        Intent intent = new Intent(fragment.getActivity(), PhotoBrowserActivity.class);
        intent.putExtra("photolist", (Serializable) photos);
        intent.putExtra("browsermode", 2);
        intent.putExtra("photoindex", position);
        // The browser's result comes back to the fragment under request code 2.
        fragment.startActivityForResult(intent, 2);
    }

    @Override
    public void onDeleteClick(final int position) {
        // position is an index into selectedPhotos and must lie within the list.
        fragment.selectedPhotos.remove(position);
        fragment.reload();

    }
}
