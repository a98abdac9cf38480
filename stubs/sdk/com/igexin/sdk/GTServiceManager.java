// Stand-in for the GeTui push SDK, not the SDK itself: written from the app's calls.
package com.igexin.sdk;

import android.content.Context;

public class GTServiceManager {
    private static final GTServiceManager INSTANCE = new GTServiceManager();

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    /** The service class given to PushManager.initialize, or null before it. */
    public Class getUserPushService(Context context) {
        return PushManager.getInstance().userPushService();
    }
}
