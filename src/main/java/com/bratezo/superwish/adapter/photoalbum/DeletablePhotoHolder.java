/*
 * Holds the image and delete-button views of one deletable photo cell, kept as the cell view's tag
 * for reuse.
 */
package com.bratezo.superwish.adapter.photoalbum;

import android.view.View;
import android.widget.ImageView;

final class DeletablePhotoHolder {

	final DeletablePhotoAlbumAdapter owner;
	
	DeletablePhotoHolder(DeletablePhotoAlbumAdapter owner) {
		this.owner = owner;
	}
	
	public ImageView imageView;
	public View deleteContainer;
	
}
