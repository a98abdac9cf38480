package com.valtevio.mxx.view.myview;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Bitmap drawn in a rounded rectangle inset by margin; the drawing is universal-image-loader's
 * RoundedBitmapDisplayer.RoundedDrawable (fields mRect, paint, bitmapShader for subclasses).
 */
public class RoundedDrawable extends RoundedBitmapDisplayer.RoundedDrawable {

    RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {
        super(bitmap, cornerRadius, margin);
    }
}
