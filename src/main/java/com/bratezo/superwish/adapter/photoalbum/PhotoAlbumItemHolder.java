/*
 * Caches the ImageView of one album cell so recycled cells skip the view lookup.
 */
package com.bratezo.superwish.adapter.photoalbum;

import android.widget.ImageView;

final class PhotoAlbumItemHolder {

	final PhotoAlbumItemAdapter owner;
	
	PhotoAlbumItemHolder(PhotoAlbumItemAdapter adapter) {
		owner = adapter;
	}
	
	public ImageView imageView;
	
}
