// Stand-in for the Sina Weibo SDK, not the SDK itself: written from the app's calls.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * There is no Weibo client: authorize answers onComplete on the main thread, right after it
 * returns, with a uid and access_token made from the app key, as if the user had agreed.
 */
public class SsoHandler {
    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public void authorize(final WeiboAuthListener listener) {
        String seed = authInfo.getAppKey() + ":" + authInfo.getScope();
        final Bundle values = new Bundle();
        // A numeric uid, the same for the same app key and scope.
        values.putString("uid", String.valueOf(UUID.nameUUIDFromBytes(
                ("uid:" + seed).getBytes(Charset.forName("UTF-8"))).getMostSignificantBits() >>> 24));
        values.putString("access_token", UUID.nameUUIDFromBytes(
                ("access_token:" + seed).getBytes(Charset.forName("UTF-8"))).toString().replace("-", ""));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    /** authorize answers directly, so no activity result belongs to the stand-in. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
