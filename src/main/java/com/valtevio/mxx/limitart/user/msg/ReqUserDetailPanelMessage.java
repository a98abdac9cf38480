/*
 * Sends a POST to /user/requserdetailpanel with no fields. Unlike ReqOtherUserDetailPanelMessage
 * it names no account, so the URL alone makes the request.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 个人信息面板
 */
public class ReqUserDetailPanelMessage extends UrlMessageImpl<String> {
    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/user/requserdetailpanel";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
    }
}
