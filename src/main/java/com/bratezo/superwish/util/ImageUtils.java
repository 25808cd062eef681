/*
 * Bitmap and image-file helpers for several jobs: computing a decode sample size, re-encoding a
 * bitmap as JPEG until it fits a size limit, reading bounds and EXIF rotation, rotating a file
 * upright, downsampling a file to a requested box, and sizing an ImageView within dp limits.
 * compressImageFile chains decodeBounds, calculateInSampleSize, a sampled decode and
 * saveBitmapToFile. rotateImage chains getExifRotation, a full decode, a Matrix rotation and a
 * JPEG write, and compressAsync runs rotateImage through ImageCompressTask. Most methods report
 * failure by returning null, false, 0 or the unchanged input, and only rotateImage declares a
 * checked exception.
 */
package com.bratezo.superwish.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.util.TextUtils;

public class ImageUtils {

    private static final String TAG = "ImageUtils";
    /**
     * Bounds in dp for adjustImageViewSize, which converts them to pixels using the device
     * density.
     */
    public static final int MIN_WIDTH = 80;
    public static final int MAX_WIDTH = 225;
    public static final int MIN_HEIGHT = 80;
    public static final int MAX_HEIGHT = 173;


    /**
     * Starts from the larger rounded-up ratio of image size to requested size. Example: 1000x800
     * bounds with a 300x300 request give height ratio 3 and width ratio 4, so 4. The pixel loop
     * then compares 800000/16 = 50000 with 180000 and stops. Images already within both limits get
     * 1. Needs options filled by a bounds decode and positive requested sizes.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = (int) Math.ceil((float) height / (float) reqHeight);
            final int widthRatio = (int) Math.ceil((float) width / (float) reqWidth);

            // Choose the largest ratio as inSampleSize value
            inSampleSize = heightRatio <= widthRatio ? widthRatio : heightRatio;

            // Keep increasing the sample size while the decoded image would
            // still have more than twice the requested number of pixels.
            final float totalPixels = width * height;
            final float reqPixelsPerQuadrant = reqWidth * reqHeight * 2;

            while (totalPixels / (inSampleSize * inSampleSize) > reqPixelsPerQuadrant) {
                inSampleSize++;
            }
        }

        return inSampleSize;
    }

    /**
     * 压缩图像
     *
     * @param image
     * @return
     */
    public static Bitmap compressBitmap(Bitmap image) {
        long t = System.currentTimeMillis();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // The first pass at quality 100 only measures the size. The loop then re-encodes at 100,
        // 90 and so on down to 0, and stops once the output is 200 KB or less. If quality 0 is
        // still larger, that last encoding is kept.
        while (baos.toByteArray().length / 1024 > 200 && options >= 0) { // 循环判断如果压缩后图片是否大于200kb,大于继续压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中

        // The returned bitmap is a fresh decode of the JPEG bytes, so it carries the compression
        // loss; the input bitmap itself is not modified.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        long t2 = System.currentTimeMillis();
        AppLog.logDebug("提示", "耗时：" + (t2 - t));

        return bitmap;
    }

    /**
     * A bounds-only decode allocates no pixels. Returns null for an empty path or if decoding
     * throws. Otherwise the Point holds whatever sizes the decoder left in options, so callers
     * should check that they are positive.
     */
    public static Point getImageSize(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {

            BitmapFactory.Options options = new BitmapFactory.Options();

            // 打开只查询图片的宽高
            options.inJustDecodeBounds = true;

            try {
                BitmapFactory.decodeFile(imagePath, options);
                return new Point(options.outWidth, options.outHeight);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Returns imageFile itself when EXIF reports no 90, 180 or 270 rotation. Otherwise it decodes
     * the whole image, rotates it with filtering, writes it to tempFile as quality-100 JPEG and
     * returns tempFile. A FileNotFoundException from opening tempFile reaches the caller.
     */
    public static File rotateImage(File imageFile, File tempFile) throws FileNotFoundException {
        Matrix matrix = new Matrix();
        matrix.reset();

        int degree = getExifRotation(imageFile.getPath());

        if (degree != 0) {
            matrix.setRotate(degree);

            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            FileOutputStream out = new FileOutputStream(tempFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return tempFile;
        }

        return imageFile;
    }

    /**
     * Returns null for a blank path, a non-positive size, unreadable bounds, or a failed decode or
     * save. Returns sourcePath unchanged when the image already fits within reqWidth by reqHeight,
     * and targetPath after writing a downsampled PNG copy. Example: 1000x800 with a 300x300
     * request uses sample size 4 and saves about 250x200.
     */
    public static String compressImageFile(String sourcePath, String targetPath, int reqWidth, int reqHeight) {
        if (TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(targetPath) || reqWidth <= 0 || reqHeight <= 0) {
            return null;
        }

        String imagePath = sourcePath;

        BitmapFactory.Options options = decodeBounds(sourcePath);

        if (options == null || options.outWidth <= 0 || options.outHeight <= 0) {
            imagePath = null;
        } else if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            // 当原图尺寸都小于需压缩出来的大小时就不用执行后面的句子了
            options.inJustDecodeBounds = false;

            options.inSampleSize = calculateInSampleSize(options, reqWidth,
                    reqHeight);
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeFile(sourcePath, options);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                File target = new File(targetPath);

                if (!saveBitmapToFile(bitmap, target)) {
                    imagePath = null;
                } else {
                    imagePath = targetPath;
                }
            } else {
                imagePath = null;
            }
        }

        return imagePath;
    }

    /**
     * 异步按EXIF方向校正图片，完成后回调结果文件
     *
     * @param context
     * @param strSrc
     * @param strTar
     * @param callback
     */
    public static void compressAsync(Context context, final File strSrc, final File strTar, final CompressCallback callback) {
        // Creates a new task per call, since an AsyncTask instance can execute only once. Call
        // this from the main thread so the dialog and the callback run there.
        new ImageCompressTask(context, strTar, callback).execute(strSrc);
    }

    public static void adjustImageViewSize(ImageView imageView, float width, float height) {
        if (imageView != null) {
            applyImageViewSize(imageView, width, height, ScreenUtils.dpToPx(imageView.getContext(), MIN_WIDTH), ScreenUtils.dpToPx(imageView.getContext(), MAX_WIDTH), ScreenUtils.dpToPx(
                    imageView.getContext(), MIN_HEIGHT), ScreenUtils.dpToPx(imageView.getContext(), MAX_HEIGHT));
        }
    }

    /**
     * Height is clamped first, then width is derived from the aspect ratio and clamped on its own,
     * so extreme ratios are not kept. Example with limits 80-225 by 80-173: a 400x300 image gives
     * height 173 and width 400/300*173 = 230, clamped to 225. A zero or negative width or height
     * leaves the view alone.
     */
    public static void applyImageViewSize(ImageView v, float width, float height, int minWidth, int maxWidth, int minHeight, int maxHeight) {
        if (v != null && width > 0 && height > 0) {
            int h = height > minHeight ? (height < maxHeight ? (int) height : maxHeight) : minHeight;
            int w = (int) (width / height * h);
            w = w > minWidth ? (w < maxWidth ? w : maxWidth) : minWidth;

            ViewGroup.LayoutParams params = v.getLayoutParams();

            // A view with no params gets new plain ViewGroup.LayoutParams of the computed size.
            if (params == null) {
                params = new ViewGroup.LayoutParams(w, h);
            } else {
                params.width = w;
                params.height = h;
            }

            v.setLayoutParams(params);
        }
    }

    /**
     * Encodes as PNG, which ignores the quality value 70. Returns true only if compress and close
     * finish without an exception; a null target or any failure, including a null bitmap, gives
     * false.
     */
    public static boolean saveBitmapToFile(Bitmap photoBitmap, File targetFile) {
        boolean result = false;

        if (targetFile != null) {
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(targetFile);

                AppLog.logInfo(TAG, "image = " + photoBitmap.getWidth() + " * " + photoBitmap.getHeight());

                photoBitmap.compress(Bitmap.CompressFormat.PNG, 70, fileOutputStream);
                fileOutputStream.close();
                result = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        // Repeats the close done in the try, so the stream is also closed when
                        // logging or compress throws.
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return result;
    }

    /**
     * Like getImageSize, but returns the options themselves so compressImageFile can read outWidth
     * and outHeight and reuse them for the real decode.
     */
    public static BitmapFactory.Options decodeBounds(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {

            BitmapFactory.Options options = new BitmapFactory.Options();

            // 打开只查询图片的宽高
            options.inJustDecodeBounds = true;

            try {
                BitmapFactory.decodeFile(imagePath, options);
                return options;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Only the three plain rotation tags map to degrees. Normal, undefined, mirrored or transposed
     * orientations and any read failure give 0.
     */
    public static int getExifRotation(String imagePath) {

        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            int rotateAndMirror = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotateAndMirror = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotateAndMirror = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateAndMirror = 270;
                    break;
            }
            return rotateAndMirror;
        }

        return 0;

    }
}
