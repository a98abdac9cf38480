/*
 * WeChat login request that carries a single WeChat value plus device name, device id and system
 * name. writeMessage puts the four strings into a ConstraintMap under keys equal to the field
 * names, and the request is sent as a POST to /login/reqloginwechatclient2server100. readMessage
 * reads the same four keys back.
 */
package com.valtevio.mxx.limitart.login.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 微信登录请求，成功回应101101
 */
public class ReqLoginWeChatClient2Server100Message extends UrlMessageImpl<String> {
    /**
     * The field comment calls this the authorization code, but the code sends and reads it under
     * the key "refreshToken". Unlike the QQ and Weibo requests there is no id field, so this value
     * is the only WeChat credential the message carries.
     */
    private String refreshToken; // 微信授权返回的code
    private String deviceName; // 设备名
    private String deviceId; // 设备ID
    private String systemName; // 系统版本

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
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
        return "/login/reqloginwechatclient2server100";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        refreshToken = buf.getString2("refreshToken");
        deviceName = buf.getString2("deviceName");
        deviceId = buf.getString2("deviceId");
        systemName = buf.getString2("systemName");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        // Four puts in all, one fewer than the other third-party logins because there is no
        // separate user id.
        buf.putString("refreshToken", refreshToken);
        buf.putString("deviceName", deviceName);
        buf.putString("deviceId", deviceId);
        buf.putString("systemName", systemName);
    }

}
