/*
 * EditText that replaces its typeface with the shared FontUtil.sTypeface when it is built, and
 * keeps the style the inflated attributes set.
 */
package com.valtevio.mxx.view.myview.define;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.valtevio.mxx.view.util.FontUtil;

/**
 * EditText in the app's font.
 */
public class MyEditText extends EditText {

    public MyEditText(Context context) {
        super(context);
        initFont();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFont();
    }

    private void initFont() {
        // If the shared typeface is still unset when the view is built, the default font stays for
        // good.
        if (FontUtil.sTypeface != null) {
            Typeface old = getTypeface();
            // Passing the old style keeps bold or italic set in XML; with no typeface the style is
            // NORMAL.
            setTypeface(FontUtil.sTypeface, old == null ? Typeface.NORMAL : old.getStyle());
        }
    }
}
