package com.valtevio.mxx.limitart.getui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务: the user push Service handed to PushManager.initialize. The push connection itself
 * belongs to the SDK, so this service only has to exist and stay running.
 */
public class GeTuiService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
