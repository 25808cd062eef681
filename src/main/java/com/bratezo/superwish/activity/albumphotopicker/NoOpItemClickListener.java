/*
 * Item click listener for the photo wall that ignores every click; the stored activity reference
 * is not used.
 */
package com.bratezo.superwish.activity.albumphotopicker;

import android.view.View;
import android.widget.AdapterView;

class NoOpItemClickListener implements AdapterView.OnItemClickListener {

    final AlbumPhotoWallActivity activity;

    NoOpItemClickListener(AlbumPhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
