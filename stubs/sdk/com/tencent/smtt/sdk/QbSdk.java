// Stand-in for the Tencent X5 web SDK, not the SDK itself: written from the app's calls.
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * There is no X5 core to prepare: init does nothing and tells a given callback that the system
 * WebView is used.
 */
public class QbSdk {

    public interface PreInitCallback {
        void onViewInitFinished(boolean x5Ready);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onViewInitFinished(false);
        }
    }
}
