// Stand-in for the Sina Weibo SDK, not the SDK itself: written from the app's calls.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * A shared web page.
 */
public class WebpageObject {
    public String actionUrl;
    public String identify;
    public String title;
    public String description;
    /** The thumbnail as JPEG bytes; null when no bitmap was given. */
    public byte[] thumbData;

    public void setThumbImage(Bitmap bitmap) {
        if (bitmap == null) {
            thumbData = null;
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }
}
