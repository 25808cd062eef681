package com.bratezo.superwish.adapter.photoalbum;

import android.widget.ImageView;

/**
 * Kept in a row's tag so findViewById runs once per view.
 */
final class SharedPhotoHolder {

	final SharedPhotoAlbumAdapter owner;
	
	SharedPhotoHolder(SharedPhotoAlbumAdapter owner) {
		this.owner = owner;
	}
	
	public ImageView imageView;
	
}
