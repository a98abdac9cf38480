// Stand-in for the QQ open SDK, not the SDK itself: written from the app's calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * There is no QQ client: login and share are answered on the main thread, right after the call
 * returns, through the listener given to them, as if the user had agreed. Nothing comes back
 * through onActivityResult.
 */
public class Tencent {
    private final String appId;
    private final Handler main = new Handler(Looper.getMainLooper());

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** No session is kept, so every login asks again. */
    public boolean isSessionValid() {
        return false;
    }

    /** Answers onComplete with a JSONObject holding openid and access_token made from the app id. */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
            result.put("openid", derive("openid:" + appId).toUpperCase());
            result.put("access_token", derive("access_token:" + appId).toUpperCase());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(result);
            }
        });
        return 0;
    }

    /** The share is answered as sent. */
    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(new JSONObject());
            }
        });
    }

    /** Results are handed to the listeners directly, so no activity result is ever the stand-in's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static String derive(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString().replace("-", "");
    }
}
