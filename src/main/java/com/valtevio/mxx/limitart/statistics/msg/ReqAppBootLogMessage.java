/*
 * Startup log request that carries the device name, the system name and an int type. writeMessage
 * puts the three values into a ConstraintMap for a POST to /statistics/reqappbootlog, and
 * readMessage reads the same keys back. Unlike the login requests, it has no deviceId.
 */
package com.valtevio.mxx.limitart.statistics.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 应用启动日志
 */
public class ReqAppBootLogMessage extends UrlMessageImpl<String> {
    private String deviceName; // 设备名
    private String systemName; // 系统版本
    /**
     * The only non-string field: it is written with putInt and read with getInt2, so changing its
     * type means changing both methods together.
     */
    private int type; // 启动类型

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/statistics/reqappbootlog";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        deviceName = buf.getString2("deviceName");
        systemName = buf.getString2("systemName");
        type = buf.getInt2("type");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("deviceName", deviceName);
        buf.putString("systemName", systemName);
        // This key must match the getInt2 call in readMessage for a round trip through a
        // ConstraintMap to restore type.
        buf.putInt("type", type);
    }

}
