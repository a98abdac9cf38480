// Stand-in for the Sina Weibo SDK, not the SDK itself: written from the app's calls.
package com.sina.weibo.sdk.api.share;

/**
 * An answer handed to IWeiboHandler.Response.onResponse. errCode 0 is success, 1 cancel, 2
 * failure.
 */
public abstract class BaseResponse {
    public int errCode;
    /** The transaction of the request this answers. */
    public String transaction;
}
