// Stand-in for the QQ open SDK, not the SDK itself: written from the app's calls.
package com.tencent.tauth;

/**
 * An error handed to IUiListener.onError.
 */
public class UiError {
    public int errorCode;
    public String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
