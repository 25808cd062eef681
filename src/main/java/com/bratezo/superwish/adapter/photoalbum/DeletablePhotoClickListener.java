/*
 * Forwards a tap on a deletable photo cell to the adapter's listener with the cell's bound
 * position, doing nothing while no listener is set.
 */
package com.bratezo.superwish.adapter.photoalbum;

import android.view.View;

class DeletablePhotoClickListener implements View.OnClickListener {
	
	final DeletablePhotoAlbumAdapter owner;
	final int position;
	
	DeletablePhotoClickListener(DeletablePhotoAlbumAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onPhotoClick(position);
		}
	}
	
}
