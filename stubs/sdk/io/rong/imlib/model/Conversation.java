// Stand-in for the RongCloud IM SDK, not the SDK itself: written from the app's calls.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE
    }
}
