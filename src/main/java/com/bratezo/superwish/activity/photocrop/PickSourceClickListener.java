package com.bratezo.superwish.activity.photocrop;

import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The image source dialog's items: 0 takes a photo into tempFile, 1 picks one from the gallery.
 */
class PickSourceClickListener implements DialogInterface.OnClickListener {

    final CropImageBaseActivity activity;

    PickSourceClickListener(CropImageBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent;
        try {
            if (which == 0) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.tempFile));
                activity.startActivityForResult(intent, CropImageBaseActivity.REQUEST_TAKE_PHOTO);
            } else if (which == 1) {
                intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(intent, CropImageBaseActivity.REQUEST_PICK_IMAGE);
            }
        } catch (ActivityNotFoundException e) {
            // No camera or gallery app is installed to handle the intent.
        }
    }
}
