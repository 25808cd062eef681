/*
 * Sets a loaded bitmap on a photo browser ImageView only when the view's tag still equals the tag
 * passed as the first extra parameter, so a view retagged since the load began keeps its image.
 */
package com.bratezo.superwish.activity.albumphotopicker;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bratezo.superwish.view.widget.albumphotopicker.ImageLoadCallback;

class BitmapSetCallback implements ImageLoadCallback {

    final PhotoBrowserActivity activity;

    BitmapSetCallback(PhotoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
        if (imageView != null && bitmap != null) {
            // params must hold a String or null at index 0; an empty array throws.
            String tag = (String) params[0];
            if (tag != null && tag.equals((String) imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
