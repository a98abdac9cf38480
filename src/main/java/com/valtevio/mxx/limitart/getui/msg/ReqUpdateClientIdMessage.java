/*
 * Carries the device's push client id to the server as a POST to a fixed relative path.
 * writeMessage stores the id under the key "clientId", and readMessage reads the same key back, so
 * both directions must keep that key name in step.
 */
package com.valtevio.mxx.limitart.getui.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 更新客户端id
 */
public class ReqUpdateClientIdMessage extends UrlMessageImpl<String>{
    private String clientId;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/getui/requpdateclientid";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.clientId = buf.getString2("clientId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("clientId",this.clientId);
    }
}
