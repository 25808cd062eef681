/*
 * Reports the outcome of loading one image by its URI: failed, loaded with its bitmap, or
 * cancelled.
 */
package com.bratezo.superwish.view.widget;

import android.graphics.Bitmap;

public interface ImageBrowserCallback {
    void onFailed(String imageUri);

    void onComplete(String imageUri, Bitmap loadedImage);

    void onCancelled(String imageUri);
}
