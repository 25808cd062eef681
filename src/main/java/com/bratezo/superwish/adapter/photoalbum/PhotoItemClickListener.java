/*
 * Forwards a tap on a shared-album photo to the adapter's listener with the bound position; taps
 * are ignored while no listener is set.
 */
package com.bratezo.superwish.adapter.photoalbum;

import android.view.View;

class PhotoItemClickListener implements View.OnClickListener {
	
	final SharedPhotoAlbumAdapter adapter;
	final int position;
	
	PhotoItemClickListener(SharedPhotoAlbumAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onPhotoClick(position);
		}
	}
	
}
