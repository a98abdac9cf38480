package com.valtevio.mxx.view.myview.define;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valtevio.mxx.R;

/**
 * ImageView with a rounded, optionally dashed outline behind the image (drawSharp, or the
 * myImageView_* attributes); used to mark the selected reaction.
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyImageView);
        if (a.hasValue(R.styleable.MyImageView_myImageView_drawable) || a.hasValue(R.styleable.MyImageView_myImageView_background)) {
            setShape(a.getColor(R.styleable.MyImageView_myImageView_drawable, 0),
                    a.getDimension(R.styleable.MyImageView_myImageView_Radius, 0),
                    a.getColor(R.styleable.MyImageView_myImageView_background, 0),
                    a.getDimension(R.styleable.MyImageView_myImageView_dashWidth, 0),
                    a.getDimension(R.styleable.MyImageView_myImageView_dashHeight, 0));
        }
        a.recycle();
    }

    /**
     * Outline in strokeColor, dashes dashWidth long and dashHeight thick, with gaps as long as the
     * dashes (dashWidth 0: solid), corner radius and sizes in dp, fill in fillColor.
     * A colour of 0 means none, so drawSharp(0, 0, 0, 0, 0) clears it.
     */
    public void drawSharp(int strokeColor, float radius, int fillColor, float dashWidth, float dashHeight) {
        setShape(strokeColor, dp(radius), fillColor, dp(dashWidth), dp(dashHeight));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void setShape(int strokeColor, float radius, int fillColor, float dashWidth, float dashHeight) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        if (strokeColor != 0) {
            int width = Math.max(1, Math.round(dashHeight));
            drawable.setStroke(width, strokeColor, dashWidth, dashWidth);
        }
        setBackground(drawable);
    }
}
