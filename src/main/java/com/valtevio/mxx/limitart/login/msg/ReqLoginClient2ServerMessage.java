/*
 * Login request sent by POST to /login/reqloginclient2server with a username, a password and three
 * device descriptors. Each field is written to and read from the ConstraintMap under a key that
 * matches its name, in the same order in both methods.
 */
package com.valtevio.mxx.limitart.login.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqLoginClient2ServerMessage extends UrlMessageImpl<String> {
    /**
     * Getters and setters are plain accessors with no checks, so empty or null values are stored
     * as given.
     */
    private String username;
    private String password;
    private String deviceName;
    private String deviceId;
    /**
     * deviceName and systemName use the same keys as in ReqUpdateLoginTimeMessage.
     */
    private String systemName;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    public String getPassword() {
        return password;
    }

    public String getSystemName() {
        return systemName;
    }

    @Override
    public String getUrl() {
        return "/login/reqloginclient2server";
    }

    public String getUsername() {
        return username;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        username = buf.getString2("username");
        password = buf.getString2("password");
        deviceName = buf.getString2("deviceName");
        deviceId = buf.getString2("deviceId");
        systemName = buf.getString2("systemName");
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Writes whatever the setters stored; any of the five fields never set is still null at this
     * point.
     */
    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("username", username);
        buf.putString("password", password);
        buf.putString("deviceName", deviceName);
        buf.putString("deviceId", deviceId);
        buf.putString("systemName", systemName);
    }

}
