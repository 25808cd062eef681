/*
 * Draws album cover bitmaps from the loader into list rows. The loader passes the requested path
 * as args[0], and it is checked against the tag that AlbumListAdapter.getView set. A recycled row
 * then never shows another album's cover.
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import android.graphics.Bitmap;
import android.widget.ImageView;

class AlbumImageCallback implements ImageLoadCallback
{
	final AlbumListAdapter adapter;
	
	AlbumImageCallback(AlbumListAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onBitmapLoaded(ImageView imageView, Bitmap bitmap, Object... args)
	{
		if (imageView != null && bitmap != null) {
			String path = (String) args[0];
			// Draws only if the view still shows this path, cropped like cached covers.
			if (path != null && path.equals((String) imageView.getTag())) {
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
