/*
 * Bitmap helpers that encode to PNG bytes, decode files with power-of-two subsampling, resize, and
 * centre-crop. decodeBitmapFromFile first reads only the image bounds, passes them to
 * calculateInSampleSize, and then decodes at the reduced size. The other helpers each take an
 * already decoded Bitmap and return a new one.
 */
package com.bytedance.labcv.bytedcertsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * bitmap转byte[],此处采用了ByteArrayOutputStream流
     */
    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        //options 100 不压缩   将bitmap压缩后写入ByteArrayOutputStream
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();

    }

    /**
     * calculate sampleSize of file
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, float reqWidth, float reqHeight) {
        // Both image sides are halved together while both stay above their matching requested
        // sides, so the result is always a power of two. Example: a 4000x3000 image with a
        // 1000x800 request halves once to 2000x1500 with size 2; the next check fails because 2000
        // is not above 1000, so 2 is returned.
        int inSampleSize = 1;
        float minSide = Math.min(reqWidth, reqHeight);
        float maxSide = Math.max(reqWidth, reqHeight);
        float maxSideOfImg = Math.max(options.outHeight, options.outWidth);
        float minSideOfImg = Math.min(options.outHeight, options.outWidth);
        while (maxSideOfImg > maxSide && minSideOfImg > minSide) {
            maxSideOfImg /= 2;
            minSideOfImg /= 2;
            inSampleSize *= 2;
        }
        return inSampleSize;
    }


    public static Bitmap scaleBitmapByMaxSide(Bitmap srcBitmap, int size) {
        // The scale comes from the width alone: the width becomes size and the height keeps the
        // aspect ratio, whichever side is longer. For example, 400x300 with size 200 gives
        // 200x150.
        float scale = 1.0f * size / srcBitmap.getWidth();
        return scaleBitmap(srcBitmap, size, (int) (scale * srcBitmap.getHeight()));
    }

    /**
     * Draws the source onto a new ARGB_8888 bitmap through a scale matrix, with filtering and
     * dithering, so each axis is stretched independently to the given size.
     */
    public static Bitmap scaleBitmap(Bitmap srcBitmap, int dstWidth, int dstHeight) {
        Bitmap dstBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBitmap);
        Matrix m = new Matrix();
        float sx = (float) dstWidth / srcBitmap.getWidth();
        float sy = (float) dstHeight / srcBitmap.getHeight();
        m.setScale(sx, sy);
        canvas.drawBitmap(srcBitmap, m, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        return dstBitmap;
    }

    public static Bitmap getExpectBitmap(int maxSize, Bitmap image) {
        Bitmap expectBitmap = null;
        int maxOriginSize = Math.max(image.getHeight(), image.getWidth());
        int minOriginSize = Math.min(image.getHeight(), image.getWidth());
        // The image shrinks only when its longer side is above maxSize, and both sides are divided
        // by the same ratio. For example, 3000x2000 with maxSize 1000 gives ratio 3 and 1000x666
        // after truncation. Otherwise a copy of the same size is made.
        if (maxOriginSize > maxSize) {
            double ratio;
            //比例
            ratio = 1.0 * maxOriginSize / maxSize;
            double targetWidth = 1.0 * image.getWidth() / ratio;
            double targetHeight = 1.0 * image.getHeight() / ratio;
            expectBitmap = ThumbnailUtils.extractThumbnail(image, (int) (targetWidth), (int) (targetHeight));
        } else {
            expectBitmap = ThumbnailUtils.extractThumbnail(image, image.getWidth(), image.getHeight());
        }

        return expectBitmap;

    }


    /**
     * decode a bitmap from file, subsampled when a positive request size is given
     */
    public static Bitmap decodeBitmapFromFile(String pathName, int reqWidth, int reqHeight) {
        if (TextUtils.isEmpty(pathName)) {
            return null;
        }
        if (reqWidth > 0 && reqHeight > 0) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(pathName, options);
            // A dimension of -1 means the bounds decode could not read the file, so the EXIF width
            // and length are used instead, each defaulting to 1. If the EXIF read fails, the
            // method returns null.
            if (options.outHeight == -1 || options.outWidth == -1) {
                try {
                    ExifInterface exif = new ExifInterface(pathName);

                    options.outHeight = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1);
                    options.outWidth = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            Bitmap originBitmap = BitmapFactory.decodeFile(pathName, options);
            return originBitmap;
        } else {
            // Unless both requested sides are positive, the file is decoded at full size.
            return BitmapFactory.decodeFile(pathName);
        }

    }

    /**
     * crop the centre of the image; the crop height is reqHeight of the origin height
     */
    public static Bitmap cropBitmap(Bitmap originBitmap, float reqWidth, float reqHeight) {


        int originWidth = originBitmap.getWidth();
        int originHeight = originBitmap.getHeight();


        // reqHeight is a fraction of the origin height, and the crop width is 1.577 times the crop
        // height, both centred. Example: 1000x800 with 0.5 gives a height of 400 starting at y 200
        // and a width of 630 starting at x 185.
        int expectY = (int) ((originHeight / 2) - (originHeight * reqHeight / 2));
        int expectCropHeight = (int) (originHeight * reqHeight);
        int expectCropWidth = (int) (expectCropHeight * 1.577);

        int expectX = originWidth / 2 - expectCropWidth / 2;

        int cropHeight = expectCropHeight;
        int cropWidth = expectCropWidth;

        int y = expectY;
        int x = expectX;

        if (x <= 0) {
            x = 0;
        }
        if (y <= 0) {
            y = 0;
        }
        // When the crop overruns an edge, that axis falls back to its full extent starting at 0,
        // so the width-to-height ratio is lost on that axis.
        if (y + expectCropHeight > originHeight) {
            cropHeight = originHeight;
            y = 0;
        }

        if (x + expectCropWidth > originWidth) {
            cropWidth = originWidth;
            x = 0;
        }

        Bitmap cropBitmap = Bitmap.createBitmap(originBitmap, x, y,
                cropWidth, cropHeight);
        return cropBitmap;
    }
}
