package com.valtevio.mxx.view.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具
 */
public class ImageUtil {

    public static Bitmap bytes2Bimap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * @param isJpeg true for JPEG at quality 90, false for lossless PNG
     */
    public static byte[] b2byte(Bitmap bitmap, boolean isJpeg) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(isJpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, isJpeg ? 90 : 100, out);
        return out.toByteArray();
    }

    /**
     * Recycles the bitmap; null is ignored.
     */
    public static void detBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
