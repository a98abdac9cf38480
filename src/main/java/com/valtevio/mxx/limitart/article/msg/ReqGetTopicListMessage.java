/*
 * Describes a POST request to a fixed topic list path that carries no fields. Because of that,
 * readMessage and writeMessage have nothing to move and leave the ConstraintMap untouched.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqGetTopicListMessage extends UrlMessageImpl<String> {

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqgettopiclist";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
    }
}
