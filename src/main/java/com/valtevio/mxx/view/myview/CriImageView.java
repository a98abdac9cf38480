/*
 * Draws the image clipped to a circle or a rounded rectangle, then can stroke a border along the
 * same outline. The constructor reads the attributes once and fixes the shape. On every draw,
 * onDraw rebuilds the shared path and rect through shape(): first for the clip, then, inset by
 * half the border width, for the stroke.
 */
package com.valtevio.mxx.view.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valtevio.mxx.R;

/**
 * ImageView cut to a circle (criAngle 0, the default) or to a rounded rectangle of corner radius
 * criAngle, with an optional border of boderSize in boderColor.
 */
public class CriImageView extends ImageView {

    private int borderColor;
    private int borderSize;
    private int angle;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CriImageView(Context context) {
        this(context, null);
    }

    public CriImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CriImageView);
            borderColor = a.getColor(R.styleable.CriImageView_boderColor, 0);
            borderSize = a.getDimensionPixelSize(R.styleable.CriImageView_boderSize, 0);
            // Read as a pixel dimension; 0, which is also the value when no attributes are given,
            // selects the circle in shape().
            angle = a.getDimensionPixelSize(R.styleable.CriImageView_criAngle, 0);
            a.recycle();
        }
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Before the view has a size there is nothing to clip or stroke.
        if (w == 0 || h == 0) {
            return;
        }
        rect.set(0, 0, w, h);
        shape(clipPath, rect);
        // The clip is saved and restored around the image only, so the border drawn afterwards is
        // not clipped by the path.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderSize > 0 && borderColor != 0) {
            // A stroke is centred on its path, so insetting by half the width keeps the whole
            // border inside the view; borderSize 4 insets by 2, and the stroke then covers 0 to 4
            // px from the edge.
            float half = borderSize / 2f;
            rect.inset(half, half);
            shape(clipPath, rect);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderSize);
            canvas.drawPath(clipPath, borderPaint);
        }
    }

    private void shape(Path path, RectF r) {
        path.reset();
        if (angle > 0) {
            path.addRoundRect(r, angle, angle, Path.Direction.CW);
        } else {
            // The circle is centred and its radius is half the shorter side: a 100x60 view gets
            // radius 30 at (50, 30).
            path.addCircle(r.centerX(), r.centerY(), Math.min(r.width(), r.height()) / 2, Path.Direction.CW);
        }
    }
}
