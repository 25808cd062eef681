/*
 * Shows a loaded thumbnail on the photo wall, center-cropped with a fade-in, but only when the
 * ImageView's tag still matches the tag in params[0], so a view retagged for another photo keeps
 * its current image.
 */
package com.bratezo.superwish.activity.albumphotopicker;

import android.graphics.Bitmap;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.view.widget.albumphotopicker.ImageLoadCallback;

class FadeInImageCallback implements ImageLoadCallback {

    final AlbumPhotoWallActivity activity;

    FadeInImageCallback(AlbumPhotoWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
        if (imageView != null && bitmap != null) {
            String tag = (String) params[0];
            if (tag != null && tag.equals((String) imageView.getTag())) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageBitmap(bitmap);
                // Clearing any running animation first restarts the fade from the start when one
                // view receives several bitmaps in turn.
                imageView.clearAnimation();
                imageView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
            }
        }
    }
}
