/*
 * Request that asks whether the red-packet activity is open. It is sent by GET to a fixed path and
 * carries no fields, so readMessage and writeMessage read and write nothing, and the body of every
 * instance is identical.
 */
package com.valtevio.mxx.limitart.alipayred.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 请求支付宝红包活动是否开放
 */
public class ReqIsOpenActivityMessage extends UrlMessageImpl<String> {
    @Override
    public QueryMethod getMethod() {
        return QueryMethod.GET;
    }

    @Override
    public String getUrl() {
        return "/alipayred/reqisopenactivity";
    }

    @Override
    public void readMessage(ConstraintMap buf) {

    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {

    }
}
