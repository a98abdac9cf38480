package com.valtevio.mxx.view.myview.define;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.util.FontUtil;
import com.valtevio.mxx.view.util.SystemUtil;

/**
 * TextView in the app's font, with a rounded outline/fill background (drawSharp, or the
 * shape_drawable / shape_Radius / sharp_background attributes) and an icon beside the text.
 */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
        initFont();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);
        if (a.hasValue(R.styleable.MyTextView_shape_drawable) || a.hasValue(R.styleable.MyTextView_sharp_background)) {
            setShape(a.getColor(R.styleable.MyTextView_shape_drawable, 0),
                    a.getDimension(R.styleable.MyTextView_shape_Radius, 0),
                    a.getColor(R.styleable.MyTextView_sharp_background, 0));
        }
        a.recycle();
    }

    private void initFont() {
        if (FontUtil.sTypeface != null) {
            Typeface old = getTypeface();
            setTypeface(FontUtil.sTypeface, old == null ? Typeface.NORMAL : old.getStyle());
        }
    }

    /**
     * Background of a rounded rectangle: a 1dp outline in strokeColor and a fill of fillColor,
     * corner radius in dp. A colour of 0 means none, so drawSharp(0, 0, 0) clears it.
     */
    public void drawSharp(int strokeColor, float radius, int fillColor) {
        setShape(strokeColor, SystemUtil.dip2px(getContext(), radius), fillColor);
    }

    private void setShape(int strokeColor, float radiusPx, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radiusPx);
        drawable.setColor(fillColor);
        if (strokeColor != 0) {
            drawable.setStroke(SystemUtil.dip2px(getContext(), 1), strokeColor);
        }
        setBackground(drawable);
    }

    /**
     * Sets the icon beside the text, on the side that already holds one (left by default).
     */
    public void setImageResource(int resId) {
        Drawable[] drawables = getCompoundDrawables();
        int side = 0;
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                side = i;
                break;
            }
        }
        Drawable icon = resId == 0 ? null : getContext().getDrawable(resId);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        drawables[side] = icon;
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
