/*
 * Token response identified by the numeric code 109100. It keeps the single "token" string read
 * from the map, which RongCloudManager.init passes straight to connect.
 */
package com.valtevio.mxx.limitart.rongcloud.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResGetRongCloudTokenMessage extends UrlMessageImpl<Integer> {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public QueryMethod getMethod() {
        // Null method, like the other numeric-code responses in this document.
        return null;
    }

    @Override
    public Integer getUrl() {
        return 109100;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        token = buf.getString2("token");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("token", token);
    }

}
