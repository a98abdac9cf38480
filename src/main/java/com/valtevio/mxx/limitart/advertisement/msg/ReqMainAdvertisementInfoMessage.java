/*
 * Request message that asks for the advertisements of one topic. It is sent by POST to a fixed
 * path, and its one integer, topicId, goes in and out under the key "topicId". The type argument
 * String matches getUrl returning a path.
 */
package com.valtevio.mxx.limitart.advertisement.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 广告系统（焦点图+专辑内页）
 */
public class ReqMainAdvertisementInfoMessage extends UrlMessageImpl<String> {
    /**
     * 专题ID
     */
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
        return "/advertisement/reqmainadvertisementinfo";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Same key as in writeMessage, so a written topicId reads back unchanged.
        topicId = buf.getInt2("topicId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("topicId", topicId);
    }
}
