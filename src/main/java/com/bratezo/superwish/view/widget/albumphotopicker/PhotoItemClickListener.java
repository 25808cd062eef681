/*
 * Toggles one photo's selection when its thumbnail is clicked. It keeps the adapter's count, path
 * map and position set in step, updates the check icon and tint, and notifies the listener. Below
 * the limit any toggle is allowed. At the limit only deselection is allowed, and trying to select
 * sends message 1 to the adapter's handler instead. Every applied change ends by sending message
 * 0.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import android.os.Message;
import android.view.View;

class PhotoItemClickListener implements View.OnClickListener
{	
	final PhotoWallAdapter adapter;
	final int position;
	final Photo photo;
	final PhotoWallViewHolder holder;
	
	PhotoItemClickListener(final PhotoWallAdapter adapter,
			final int position,
			final Photo photo,
			final PhotoWallViewHolder holder)
	{
		this.adapter = adapter;
		this.position = position;
		this.photo = photo;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		String path = adapter.photos.get(position).path;
		if (adapter.selectedCount < adapter.maxSelectCount) {
			photo.selected = !photo.selected;					
			if (photo.selected) {
				adapter.selectedCount++;
				if (adapter.listener != null) {
					adapter.listener.onSelectCountChanged(adapter.selectedCount);
				}				
				adapter.selectedPaths.put(path, path);	
				// position is autoboxed, and a Set only has remove(Object), so the later remove
				// calls drop this Integer rather than an index.
				adapter.selectedPositions.add(position);
			}
			else if (!photo.selected) {
				adapter.selectedCount--;
				if (adapter.listener != null) {
					adapter.listener.onSelectCountChanged(adapter.selectedCount);
				}				
				adapter.selectedPaths.remove(path);
				adapter.selectedPositions.remove(position);
			}
			
			holder.selectedIcon.setImageResource(photo.selected ? adapter.selectedIcon : adapter.unselectedIcon);
			if (photo.selected) {
				holder.thumbnail.setColorFilter(adapter.selectedColor);
			}
			else {
				holder.thumbnail.setColorFilter(null);
			}
		}
		else if (adapter.selectedCount >= adapter.maxSelectCount) {
			if (!photo.selected) {
				// selection limit reached
				Message.obtain(adapter.handler, 1).sendToTarget();
				return;
			}
			photo.selected = !photo.selected;
			adapter.selectedCount--;
			if (adapter.listener != null) {
				adapter.listener.onSelectCountChanged(adapter.selectedCount);
			}
			adapter.selectedPaths.remove(path);
			adapter.selectedPositions.remove(position);
			holder.selectedIcon.setImageResource(adapter.unselectedIcon);
			holder.thumbnail.setColorFilter(null);			
		}
		// send message to cause selection change event execute
		Message.obtain(adapter.handler, 0).sendToTarget();
	}

}
