/*
 * Image-loading listener used when sharing a post. Whether the load fails or completes, it first
 * dismisses the action view's dialog if it is still showing. A failure then calls onShareFailed.
 * Completion stores the loaded bitmap in GlobalData, builds a share image from the app icon
 * resource, and opens a share dialog with the slogan and the post's share URL, keeping that dialog
 * on the action view. Start and cancel events are ignored.
 */
package com.bratezo.superwish.view.qacommunity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.util.DialogHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.socialize.media.UMImage;

class ShareImageLoadingListener implements ImageLoadingListener {

    final PostActionClickListener clickListener;

    ShareImageLoadingListener(PostActionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // The isShowing check avoids dismissing a dialog that has already closed.
        if (clickListener.actionView.dialog.isShowing()) {
            clickListener.actionView.dialog.dismiss();
        }
        clickListener.actionView.onShareFailed();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (clickListener.actionView.dialog.isShowing()) {
            clickListener.actionView.dialog.dismiss();
        }
        Bitmap icon = BitmapFactory.decodeResource(clickListener.actionView.getResources(),
                R.drawable.start_icon);
        UMImage socialImage = new UMImage(clickListener.actionView.getContext(), icon);
        // The loaded bitmap is kept in GlobalData, while the share payload built here uses the app
        // icon.
        GlobalData.getInstance().setSharedBitmap(loadedImage);
        clickListener.actionView.shareDialog = DialogHelper.showShareDialog(clickListener.actionView
                        .getContext(),
                "",
                clickListener.actionView.getContext().getString(R.string.post_card_shared_slogan),
                clickListener.actionView.post.share_url,
                socialImage,
                3);
        // The dialog is stored on the action view before it is shown.
        clickListener.actionView.shareDialog.show();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
