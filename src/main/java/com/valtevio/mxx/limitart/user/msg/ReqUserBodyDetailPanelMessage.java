/*
 * Asks by POST to /user/requserbodydetailpanel with no fields. readMessage and writeMessage have
 * nothing to move, so the URL alone picks the panel.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 个人身材数据展
 */
public class ReqUserBodyDetailPanelMessage extends UrlMessageImpl<String> {
    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/user/requserbodydetailpanel";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {


    }
}
