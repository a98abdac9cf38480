/*
 * Gives a LinearLayout a setMyWidth setter that a width animation can call on each frame. The
 * setter writes a pixel width into the layout params and applies them again.
 */
package com.valtevio.mxx.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Bar whose width can be animated through the "myWidth" property.
 */
public class MyLinear extends LinearLayout {

    public MyLinear(Context context) {
        super(context);
    }

    public MyLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyWidth(int width) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // A view not yet attached may have no params; the new ones keep the full parent height.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        lp.width = width;
        // Setting the params again is what requests the new layout, even though lp was changed in
        // place.
        setLayoutParams(lp);
    }
}
