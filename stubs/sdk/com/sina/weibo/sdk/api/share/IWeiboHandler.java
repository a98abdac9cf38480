// Stand-in for the Sina Weibo SDK, not the SDK itself: written from the app's calls.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    /** Receives what IWeiboShareAPI.handleWeiboResponse finds in an intent. */
    interface Response {
        void onResponse(BaseResponse response);
    }
}
