// Stand-in for the RongCloud IM SDK, not the SDK itself: written from the app's calls.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.Charset;
import java.util.UUID;

import io.rong.imlib.model.Message;

/**
 * There is no IM server: connect accepts any non-empty token and answers with a user id made from
 * it; sendMessage stores nothing and sends to nobody. Callbacks run on the main thread.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public enum ErrorCode {
        /** The message has no target. */
        INVALID_PARAMETER
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.isEmpty()) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(UUID.nameUUIDFromBytes(token.getBytes(Charset.forName("UTF-8")))
                            .toString().replace("-", ""));
                }
            }
        });
        return INSTANCE;
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onAttached(message);
                if (message.getTargetId() == null || message.getTargetId().isEmpty()) {
                    callback.onError(message, ErrorCode.INVALID_PARAMETER);
                } else {
                    callback.onSuccess(message);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
