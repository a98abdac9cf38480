/*
 * Asks for hot articles in one topic, starting from a start value, and is sent by POST to a fixed
 * path. Both ints pass through a ConstraintMap under the keys start and topicId. writeMessage and
 * readMessage handle the keys in the same order, and each int stays 0 when unset.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqHotArticlesMessage extends UrlMessageImpl<String> {
    private int topicId;
    private int start;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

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
        return "/article/reqhotarticles";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.start = buf.getInt2("start");
        this.topicId = buf.getInt2("topicId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("start", start);
        buf.putInt("topicId", topicId);
    }
}
