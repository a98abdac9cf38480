/*
 * Maps integer message codes to a message class and a handler instance; pools fill it during
 * AppClient.init, and lookups by code read it back.
 */
package com.valtevio.mxx.limitart.client;

import android.util.Log;
import android.util.SparseArray;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.util.LogUtil;

public class UrlMessageFactory {
    private static String TAG = LogUtil.TAG(UrlMessageFactory.class);
    /**
     * Stores classes, so getMessage builds a fresh message on each call.
     */
    private SparseArray<Class<? extends UrlMessage<Integer>>> messages = new SparseArray<Class<? extends UrlMessage<Integer>>>();
    /**
     * Keeps one shared handler instance per code, created at registration.
     */
    private SparseArray<IHandler> handlers = new SparseArray<IHandler>();

    public IHandler getHandler(int code) {
        return handlers.get(code);
    }

    public UrlMessage<Integer> getMessage(int code) throws InstantiationException, IllegalAccessException {
        Class<? extends UrlMessage<Integer>> msgClass = messages.get(code);
        // An unknown code returns null instead of throwing.
        if (msgClass == null) {
            return null;
        } else {
            return msgClass.newInstance();
        }
    }

    public void registerMsg(int code, Class<? extends UrlMessage<Integer>> msgClass, Class<? extends IHandler> handlerClass)
            throws Exception {
        // Registering code 1001 twice throws "message id duplicated:1001" on the second call and
        // leaves the first entry as it was.
        Class<? extends UrlMessage<Integer>> oldMsgClass = messages.get(code);
        if (oldMsgClass != null) {
            throw new Exception("message id duplicated:" + code);
        }
        // The handler is built before either put, so a failing constructor leaves both maps
        // unchanged.
        handlers.put(code, handlerClass.newInstance());
        messages.put(code, msgClass);
        Log.i(TAG, "注册消息，msg: " + msgClass.getSimpleName() + "，handler:" + handlerClass.getSimpleName());
    }
}
