// Stand-in for the RongCloud IM SDK, not the SDK itself: written from the app's calls.
package io.rong.imlib.model;

/**
 * The body of a message.
 */
public abstract class MessageContent {
}
