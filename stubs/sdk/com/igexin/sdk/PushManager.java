// Stand-in for the GeTui push SDK, not the SDK itself: written from the app's calls.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * There is no push server: initialize gives this install a client id (made once, kept in
 * SharedPreferences), the registered GTIntentService is told it, and deliver hands it a payload as
 * if one had been pushed.
 */
public class PushManager {
    private static final String PREFS = "getui_stand_in";
    private static final String KEY_CLIENT_ID = "clientid";
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends Service> userPushService;
    private Class<? extends GTIntentService> intentService;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized <T extends Service> void initialize(Context context, Class<T> userServiceImpl) {
        userPushService = userServiceImpl;
        if (clientId == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            clientId = prefs.getString(KEY_CLIENT_ID, null);
            if (clientId == null) {
                clientId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
            }
        }
        reportClientId(context);
    }

    public synchronized <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentService) {
        intentService = userIntentService;
        reportClientId(context);
    }

    /** Null until initialize has run. */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    public synchronized boolean isPushTurnedOn(Context context) {
        return clientId != null;
    }

    /**
     * Delivers payload as a transparent message to the registered GTIntentService, on the
     * calling thread. False when push is not initialized or no service is registered.
     */
    public boolean deliver(Context context, byte[] payload) {
        Class<? extends GTIntentService> target;
        synchronized (this) {
            if (clientId == null || intentService == null) {
                return false;
            }
            target = intentService;
        }
        newService(target).onReceiveMessageData(context, new GTTransmitMessage(payload));
        return true;
    }

    synchronized Class<? extends Service> userPushService() {
        return userPushService;
    }

    // Once both the id and the receiver are known, the receiver learns the id on the main thread.
    private void reportClientId(Context context) {
        if (clientId == null || intentService == null) {
            return;
        }
        final Class<? extends GTIntentService> target = intentService;
        final String cid = clientId;
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                newService(target).onReceiveClientId(app, cid);
            }
        });
    }

    private static GTIntentService newService(Class<? extends GTIntentService> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
    }
}
