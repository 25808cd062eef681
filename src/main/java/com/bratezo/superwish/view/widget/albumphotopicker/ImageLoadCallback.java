/*
 * Receives a decoded bitmap for an image view; implementations read the loaded path from args[0].
 */
package com.bratezo.superwish.view.widget.albumphotopicker;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageLoadCallback {
	public void onBitmapLoaded(final ImageView imageView, final Bitmap bitmap, final Object... args);
}
