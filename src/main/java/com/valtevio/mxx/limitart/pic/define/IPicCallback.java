/*
 * Callback interface that receives the decoded Bitmap once a picture load finishes.
 */
package com.valtevio.mxx.limitart.pic.define;

import android.graphics.Bitmap;

public interface IPicCallback {

    void onDone(Bitmap bitmap);
}
