// Stand-in for the Sina Weibo SDK, not the SDK itself: written from the app's calls.
package com.sina.weibo.sdk.api.share;

/**
 * The answer to a share request.
 */
public class SendMessageToWeiboResponse extends BaseResponse {
}
