// Stand-in for the WeChat open SDK, not the SDK itself: written from the app's calls.
package com.tencent.mm.sdk.modelbase;

/**
 * The base of every response handed to IWXAPIEventHandler.onResp.
 */
public abstract class BaseResp {

    /** Result codes the app switches on. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    /** The transaction of the request this answers. */
    public String transaction;
}
