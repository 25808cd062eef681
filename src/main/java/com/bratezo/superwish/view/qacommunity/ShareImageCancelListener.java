/*
 * When the dialog this is attached to is cancelled, it cancels the image loader's display task for
 * the action view's temporary image view.
 */
package com.bratezo.superwish.view.qacommunity;

import android.content.DialogInterface;

import com.nostra13.universalimageloader.core.ImageLoader;

class ShareImageCancelListener implements DialogInterface.OnCancelListener {

    final PostActionClickListener clickListener;

    ShareImageCancelListener(PostActionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ImageLoader.getInstance().cancelDisplayTask(clickListener.actionView.tempImageView);
    }
}
