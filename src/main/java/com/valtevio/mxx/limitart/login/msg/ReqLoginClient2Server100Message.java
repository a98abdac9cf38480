/*
 * Phone-and-password login request: the caller fills five string fields, and writeMessage puts
 * each into a ConstraintMap under a key equal to its field name, to be sent as a POST to
 * /login/reqloginclient2server100. readMessage mirrors writeMessage and reads the same five keys.
 * Adding a field therefore means adding it to both methods under one key. The class holds no state
 * beyond these fields.
 */
package com.valtevio.mxx.limitart.login.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 手机号密码登录请求，成功回应101101
 */
public class ReqLoginClient2Server100Message extends UrlMessageImpl<String> {
    private String username; // 用户名（手机号）
    private String password; // 密码
    private String deviceName; // 设备名
    private String deviceId; // 设备ID
    /**
     * deviceName, deviceId and systemName are carried under the same three keys by the QQ, Weibo,
     * WeChat and register requests in this package.
     */
    private String systemName; // 系统版本

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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
        return "/login/reqloginclient2server100";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        username = buf.getString2("username");
        password = buf.getString2("password");
        deviceName = buf.getString2("deviceName");
        deviceId = buf.getString2("deviceId");
        systemName = buf.getString2("systemName");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        // Each put here uses the same key string as the matching getString2 call in readMessage; a
        // key changed in only one method would leave that field unread on the other side.
        buf.putString("username", username);
        buf.putString("password", password);
        buf.putString("deviceName", deviceName);
        buf.putString("deviceId", deviceId);
        buf.putString("systemName", systemName);
    }

}
