/*
 * Holds mutable client settings: the server base URL, read and connect timeouts in milliseconds, a
 * message pool name, and the external storage root path.
 */
package com.valtevio.mxx.limitart.client.struct;

import android.os.Environment;

public class AppClientConfig {
    /**
     * SendMessageTask appends each message path to this string with no separator, so together they
     * must form a valid URL.
     */
    private String serverUrl = "http://localhost:8888";//服务器链接
    /**
     * Milliseconds: 10 * 1000 = 10000, passed to HttpURLConnection.setReadTimeout; connectTimeout
     * is 5000 in the same way.
     */
    private int readTimeout = 10 * 1000; //读取超时
    private int connectTimeout = 5 * 1000; //连接超时
    private String messagePool = "com.valtevio.mxx.limitart.messagepool"; //消息池
    /**
     * Read once when the config is built and has no setter, so it keeps that first value.
     */
    private final String SDK_STORE_URL = Environment.getExternalStorageDirectory().toString();

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getSDK_STORE_URL() {
        return SDK_STORE_URL;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getMessagePool() {
        return messagePool;
    }

    public void setMessagePool(String messagePool) {
        this.messagePool = messagePool;
    }
}
