// Stand-in for the Sina Weibo SDK, not the SDK itself: written from the app's calls.
package com.sina.weibo.sdk.api;

/**
 * What a share request carries.
 */
public class WeiboMultiMessage {
    public WebpageObject mediaObject;
}
