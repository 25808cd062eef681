/*
 * Bridges Universal Image Loader events into an ImageBrowserView by toggling the view's progress
 * and error views and forwarding each outcome to its optional browserListener. The progress view
 * is shown while loading and hidden on every outcome. The error view shows on failure and on
 * cancellation.
 */
package com.bratezo.superwish.view.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageBrowserLoadingListener implements ImageLoadingListener {
    final ImageBrowserView view;

    ImageBrowserLoadingListener(ImageBrowserView view) {
        this.view = view;
    }

    /**
     * The loader's own view parameter shadows the field, so the browser is reached through
     * this.view.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        this.view.progressView.setVisibility(View.VISIBLE);
        this.view.errorView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.view.progressView.setVisibility(View.GONE);
        this.view.errorView.setVisibility(View.VISIBLE);
        if (this.view.browserListener != null) {
            this.view.browserListener.onFailed(imageUri);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The bitmap is set before the progress view hides; the error view is not touched here, so
        // it stays hidden as set when loading started.
        this.view.imageView.setImageBitmap(loadedImage);
        this.view.progressView.setVisibility(View.GONE);
        if (this.view.browserListener != null) {
            this.view.browserListener.onComplete(imageUri, loadedImage);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        this.view.progressView.setVisibility(View.GONE);
        this.view.errorView.setVisibility(View.VISIBLE);
        if (this.view.browserListener != null) {
            this.view.browserListener.onCancelled(imageUri);
        }
    }
}
