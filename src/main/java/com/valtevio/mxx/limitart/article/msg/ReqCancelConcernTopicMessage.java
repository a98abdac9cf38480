/*
 * Carries one topic id for a POST request to a fixed cancel concern path. writeMessage stores the
 * id under the key topicId, and readMessage reads it back from the same key. An unset id keeps the
 * default 0.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqCancelConcernTopicMessage extends UrlMessageImpl<String> {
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
        return "/article/reqcancelconcerntopic";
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
