// Stand-in for the GeTui push SDK, not the SDK itself: written from the app's calls.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

/**
 * The app's push receiver extends it and is registered with PushManager.registerPushIntentService.
 * PushManager calls it on a fresh instance of the registered class.
 */
public abstract class GTIntentService extends Service {

    /** The client id of this install, once PushManager has been initialized. */
    public abstract void onReceiveClientId(Context context, String clientId);

    /** A transparent message; its payload is what the sender pushed. */
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
