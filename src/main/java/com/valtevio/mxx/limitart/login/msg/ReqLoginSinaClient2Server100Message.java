/*
 * Weibo login request that carries the Weibo uid and accessToken plus device name, device id and
 * system name. writeMessage puts the five strings into a ConstraintMap under keys equal to the
 * field names for a POST to /login/reqloginsinaclient2server100. readMessage reads the same keys
 * back into the fields. Its layout matches the QQ request, with uid in place of openId.
 */
package com.valtevio.mxx.limitart.login.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 微博登录请求，成功回应101101
 */
public class ReqLoginSinaClient2Server100Message extends UrlMessageImpl<String> {
    /**
     * Sent and read under the key "uid", where the QQ request uses "openId"; accessToken keeps the
     * same key in both.
     */
    private String uid; // 微博的uid
    private String accessToken; // 微博的access_token
    private String deviceName; // 设备名
    private String deviceId; // 设备ID
    private String systemName; // 系统版本

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/login/reqloginsinaclient2server100";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        uid = buf.getString2("uid");
        accessToken = buf.getString2("accessToken");
        deviceName = buf.getString2("deviceName");
        deviceId = buf.getString2("deviceId");
        systemName = buf.getString2("systemName");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        // Keys must stay the same as in readMessage above; otherwise a round trip through a
        // ConstraintMap would leave that field unset.
        buf.putString("uid", uid);
        buf.putString("accessToken", accessToken);
        buf.putString("deviceName", deviceName);
        buf.putString("deviceId", deviceId);
        buf.putString("systemName", systemName);
    }

}
