/*
 * Response with id 101100 that carries no fields: readMessage and writeMessage do nothing, getUrl
 * returns the numeric id, and getMethod returns null.
 */
package com.valtevio.mxx.limitart.login.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 旧版登录成功回应，id 101100；客户端不读取任何字段
 */
public class ResLoginSeccessServer2ClientMessage extends UrlMessageImpl<Integer> {

    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 101100;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
    }

}
