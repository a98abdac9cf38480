// Stand-in for the RongCloud IM SDK, not the SDK itself: written from the app's calls.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * A text body.
 */
public class TextMessage extends MessageContent {
    private final String content;

    private TextMessage(String content) {
        this.content = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return content;
    }
}
