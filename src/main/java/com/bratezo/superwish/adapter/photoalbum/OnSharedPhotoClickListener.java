/*
 * Callback receiving the position of a tapped shared-album photo.
 */
package com.bratezo.superwish.adapter.photoalbum;

public interface OnSharedPhotoClickListener {

	public void onPhotoClick(int position);
	
}
