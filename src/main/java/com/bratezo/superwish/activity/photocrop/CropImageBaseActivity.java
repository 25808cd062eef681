/*
 * Gets an image from the camera, the gallery or a picked bitmap, crops it to a square and writes
 * the result into one temporary file. Every path ends in startCrop. The crop result returns to
 * onActivityResult under REQUEST_CROP and then goes to handleCropData, which passes the bitmap and
 * the file to the empty onBitmapReady and onFileReady hooks for subclasses to override. Every step
 * uses tempFile, which onCreate sets.
 */
package com.bratezo.superwish.activity.photocrop;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.config.AppConfig;
import com.bratezo.superwish.util.ImageUtils;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.util.file.FileUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageBaseActivity extends BaseActivity {
    private static final int DIALOG_PICK_SOURCE = 1001;
    private static final String TAG = "CropImageBaseActivity";
    public static final int REQUEST_TAKE_PHOTO = 100;
    public static final int REQUEST_PICK_IMAGE = 101;
    protected static final int REQUEST_CROP = 102;
    protected static final int REQUEST_PICK_BITMAP = 103;
    protected ImageLoader imageLoader;
    /**
     * REQUEST_TAKE_PHOTO compresses this file in place, and saveBitmap overwrites it.
     */
    public File tempFile = null;
    /**
     * These set the crop output size passed to startCrop, 200 by 200 by default; subclasses may
     * change them.
     */
    protected int cropWidth = 200;
    protected int cropHeight = 200;

    public void showImageSourceDialog() {
        showDialog(DIALOG_PICK_SOURCE);
    }

    /**
     * Reads the cropped bitmap from the "data" extra, which startCrop requests with return-data.
     * The order is fixed: the bitmap hook runs, then the file is written, and only then does
     * onFileReady get it.
     */
    protected void handleCropData(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap photo = (Bitmap) extras.getParcelable("data");
            onBitmapReady(photo);
            saveBitmap(photo);
            onFileReady(this.tempFile);
        }
    }

    public void onBitmapReady(Bitmap bitmap) {
    }

    public void startCrop(Uri uri) {
        // Asks for a 1:1 crop scaled to cropWidth by cropHeight and returned as a bitmap in the
        // result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", this.cropWidth);
        intent.putExtra("outputY", this.cropHeight);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("android.intent.extra.screenOrientation", 1);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    public void onFileReady(File file) {
    }

    public void saveBitmap(Bitmap mBitmap) {
        try {
            // Writes the bitmap as PNG into tempFile, closing the stream even if compress throws.
            // It then passes the same path as both source and destination to compressImageFile
            // with 600 and 600. Exceptions are caught and printed only when AppConfig.DEBUG is
            // set.
            this.tempFile.createNewFile();
            FileOutputStream e = new FileOutputStream(this.tempFile);
            try {
                mBitmap.compress(Bitmap.CompressFormat.PNG, 70, e);
            } finally {
                e.close();
            }
            ImageUtils.compressImageFile(this.tempFile.getAbsolutePath(), this.tempFile.getAbsolutePath(), 600, 600);
        } catch (Exception ex) {
            if (AppConfig.DEBUG) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of -1 is Activity.RESULT_OK, and each branch acts only on that code.
        if (requestCode == REQUEST_TAKE_PHOTO) {
            if (resultCode == -1) {
                ImageUtils.compressAsync(this, this.tempFile, this.tempFile, new CropFileCallback(this));
            }
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == -1 && data != null) {
                Uri uri = data.getData();
                this.startCrop(uri);
            }
        } else if (requestCode == REQUEST_CROP) {
            if (resultCode == -1 && data != null) {
                this.handleCropData(data);
            }
        } else if (requestCode == REQUEST_PICK_BITMAP && resultCode == -1) {
            ContentResolver cr = this.getContentResolver();
            Bitmap bitmap = null;
            if (data != null) {
                // Loads the picked image, saves it to tempFile and crops that local copy. If
                // loading fails, bitmap stays null and an error toast is shown.
                Uri extras = data.getData();

                try {
                    bitmap = MediaStore.Images.Media.getBitmap(cr, extras);
                } catch (FileNotFoundException notFound) {
                    ;
                } catch (IOException ioError) {
                    ;
                }

                if (bitmap != null) {
                    this.saveBitmap(bitmap);

                    try {
                        this.startCrop(Uri.fromFile(this.tempFile));
                    } catch (Exception ex) {
                        ;
                    }
                } else {
                    ToastHelper.getInstance().showTypedTip(this, "获取图片失败！", ToastType.ERROR);
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.tempFile = FileUtils.getTempImageFile(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dlg;
        switch (id) {
            // 1001 is DIALOG_PICK_SOURCE; the camera and album items go to PickSourceClickListener
            // by their index.
            case 1001:
                dlg = (new AlertDialog.Builder(this)).setItems(new String[]{"相机", "相册"}, new PickSourceClickListener(this)).create();
                break;
            default:
                dlg = super.onCreateDialog(id);
        }

        return dlg;
    }
}
