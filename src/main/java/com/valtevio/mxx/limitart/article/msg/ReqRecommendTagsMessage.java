/*
 * Describes a POST request to /article/reqrecommendtags with no payload. Only the method and the
 * path identify it.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqRecommendTagsMessage extends UrlMessageImpl<String> {

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqrecommendtags";
    }

    /**
     * The body is empty because the request has no fields, so the ConstraintMap is left untouched
     * in both directions.
     */
    @Override
    public void readMessage(ConstraintMap buf) {
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
    }
}
