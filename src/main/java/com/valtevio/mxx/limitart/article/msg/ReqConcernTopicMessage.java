/*
 * Carries one topic id for a POST request to a fixed concern topic path. writeMessage stores the
 * id under topicId, and readMessage reads it from that same key into the field, which is 0 until
 * it is set.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqConcernTopicMessage extends UrlMessageImpl<String> {
    private int topicId;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqconcerntopic";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.topicId = buf.getInt2("topicId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("topicId", topicId);
    }
}
