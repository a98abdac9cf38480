/*
 * Asks for a count by POST to /user/reqmycreatetopiccount with no body fields, so the URL alone
 * selects the query.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 请求用户创建的话题数量
 */
public class ReqMyCreateTopicCountMessage extends UrlMessageImpl<String> {

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/user/reqmycreatetopiccount";
    }

    /**
     * There is nothing to read because the class keeps no fields. Any field added later needs
     * matching code here and in writeMessage.
     */
    @Override
    public void readMessage(ConstraintMap buf) {
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
    }

}
