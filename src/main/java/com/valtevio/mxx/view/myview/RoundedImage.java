/*
 * Draws the bitmap from RoundedDrawable with a dark elliptical vignette added over its edges.
 */
package com.valtevio.mxx.view.myview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

public class RoundedImage extends RoundedDrawable {

    RoundedImage(Bitmap bitmap, int cornerRadius, int margin) {
        super(bitmap, cornerRadius, margin);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The y centre is divided by 0.7 and the matrix then scales y by 0.7, so the gradient
        // stays centred but becomes a flattened ellipse that turns half-transparent black only
        // past 70% of its radius.
        RadialGradient radialGradient = new RadialGradient(mRect.centerX(), (mRect.centerY() * 1.0f) / 0.7f, 1.3f * mRect.centerX(),
                new int[] {0x00000000, 0x00000000, 0x7F000000}, new float[] {0f, 0.7f, 1},
                Shader.TileMode.CLAMP);
        Matrix matrix2 = new Matrix();
        matrix2.setScale(1f, 0.7f);
        radialGradient.setLocalMatrix(matrix2);
        paint.setShader(new ComposeShader(bitmapShader, radialGradient, PorterDuff.Mode.SRC_OVER));
    }
}
