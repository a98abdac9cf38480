// Stand-in for the QQ open SDK, not the SDK itself: written from the app's calls.
package com.tencent.tauth;

/**
 * Receives the outcome of a QQ login or share.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
