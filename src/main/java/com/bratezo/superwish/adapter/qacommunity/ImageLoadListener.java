/*
 * Loader callback tied to one grid cell's image view. When loading starts, it sets the default
 * picture as the view's background. When loading completes, it sets the background back to
 * transparent so that only the loaded bitmap shows. Failure and cancellation do nothing, so the
 * default background stays in place in those cases.
 */
package com.bratezo.superwish.adapter.qacommunity;

import android.graphics.Bitmap;
import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.view.widget.SquareImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {

    final ImageGridAdapter adapter;
    final SquareImageView imageView;

    ImageLoadListener(ImageGridAdapter adapter, SquareImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        if (imageView != null)
            imageView.setBackgroundResource(R.drawable.pic_default_item);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (imageView != null)
            imageView.setBackgroundResource(R.color.transparent);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
