package com.valtevio.mxx.view.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

/**
 * Holds the app's own font, loaded once from the assets; the My* text views use it.
 */
public class FontUtil {

    /** Null until loaded, or when the asset can't be read: views then keep the system font. */
    public static Typeface sTypeface;

    public static void loadFont(Context context, String assetPath) {
        try {
            sTypeface = Typeface.createFromAsset(context.getAssets(), assetPath);
        } catch (RuntimeException e) {
            Log.w("FontUtil", "font " + assetPath + " not loaded", e);
            sTypeface = null;
        }
    }
}
