// Stand-in for the GeTui push SDK, not the SDK itself: written from the app's calls.
package com.igexin.sdk.message;

/**
 * A transparent message handed to GTIntentService.onReceiveMessageData.
 */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
