/*
 * Sends a POST to /user/requsersetpanel that carries no fields. Both serialization methods are
 * empty, so the URL alone makes the request.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqUserSetPanelMessage extends UrlMessageImpl<String> {
    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/user/requsersetpanel";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
    }

}
