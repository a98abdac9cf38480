/*
 * Draws a single stroked circle, a ring, with stroke width boderWidth, a colour resource id and an
 * alpha fraction. Its values come only from the six-argument constructor; the XML constructor
 * leaves them all at zero.
 */
package com.valtevio.mxx.view.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DoughnutView extends View {

    private float width;
    private float height;
    private int color;
    private double alpha;
    private int boderWidth;
    private int rua;

    public DoughnutView(Context context, float width, float height, int color, double alpha, int boderWidth, int rua) {
        this(context, null);
        this.width = width;
        this.height = height;
        this.color = color;
        this.alpha = alpha;
        this.boderWidth = boderWidth;
        this.rua = rua;
    }

    public DoughnutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // color is a resource id resolved through getResources, not an ARGB value; with color 0,
        // as after XML inflation, getColor throws.
        paint.setColor(getResources().getColor(color));
        // alpha is a fraction from 0 to 1 scaled to the 0–255 range, e.g. 0.5 gives (int) 127.5 =
        // 127.
        paint.setAlpha((int) (255 * alpha));
        paint.setStrokeWidth(boderWidth);
        paint.setStyle(Paint.Style.STROKE);
        // width and height are the circle's centre x and y, not the view's size; rua is the
        // radius.
        canvas.drawCircle(width, height, rua, paint);
    }
}
