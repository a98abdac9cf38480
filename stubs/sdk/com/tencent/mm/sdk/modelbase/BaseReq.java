// Stand-in for the WeChat open SDK, not the SDK itself: written from the app's calls.
package com.tencent.mm.sdk.modelbase;

/**
 * The base of every request handed to IWXAPI.sendReq. The transaction comes back in the response.
 */
public abstract class BaseReq {
    public String transaction;
}
