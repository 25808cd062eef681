/*
 * Click listener bound to an ImageBrowserView whose onClick takes no action.
 */
package com.bratezo.superwish.view.widget;

import android.view.View;

class ImageBrowserClickListener implements View.OnClickListener {
    final ImageBrowserView view;

    ImageBrowserClickListener(ImageBrowserView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
    }
}
