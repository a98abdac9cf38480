/*
 * POST request to /login/requpdatelogintime carrying only a device name and a system name; no time
 * field is part of the message. Both values go into the map under keys equal to their field names,
 * and readMessage reads them back by the same keys.
 */
package com.valtevio.mxx.limitart.login.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqUpdateLoginTimeMessage extends UrlMessageImpl<String> {
    private String deviceName;
    private String systemName;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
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
        return "/login/requpdatelogintime";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        deviceName = buf.getString2("deviceName");
        systemName = buf.getString2("systemName");
    }

    /**
     * These keys match the ones used for the same two fields in ReqLoginClient2ServerMessage.
     */
    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("deviceName", deviceName);
        buf.putString("systemName", systemName);
    }

}
