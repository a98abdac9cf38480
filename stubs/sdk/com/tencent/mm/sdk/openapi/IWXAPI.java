// Stand-in for the WeChat open SDK, not the SDK itself: written from the app's calls.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * The handle made by WXAPIFactory.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    /** Hands a response carried by intent to handler.onResp; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
