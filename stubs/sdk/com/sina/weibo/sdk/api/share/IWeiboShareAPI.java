// Stand-in for the Sina Weibo SDK, not the SDK itself: written from the app's calls.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

/**
 * The share handle made by WeiboShareSDK.
 */
public interface IWeiboShareAPI {
    boolean registerApp();

    /** Hands a response carried by intent to response.onResponse; false when it carries none. */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response);

    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);
}
