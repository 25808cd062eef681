/*
 * Stand-in for com.polites.android.GestureImageView (a zoomable image view library that no registry
 * serves): a plain ImageView, which is all that view/widget/ImageBrowserView uses of it.
 */
package com.polites.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GestureImageView extends ImageView {
    public GestureImageView(Context context) {
        super(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
