/*
 * Forwards a tap on a cell's delete button to the listener's onDeleteClick with the bound
 * position, ignoring taps while no listener is set.
 */
package com.bratezo.superwish.adapter.photoalbum;

import android.view.View;

class DeleteButtonClickListener implements View.OnClickListener {
	
	final DeletablePhotoAlbumAdapter owner;
	final int position;
	
	DeleteButtonClickListener(DeletablePhotoAlbumAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onDeleteClick(position);
		}
	}
	
}
