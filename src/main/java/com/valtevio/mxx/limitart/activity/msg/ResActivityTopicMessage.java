/*
 * Carries the server's reply with message id 112101, which holds one activity topic's id and name.
 * readMessage fills the two fields from a ConstraintMap, and writeMessage puts them back under the
 * same keys.
 */
package com.valtevio.mxx.limitart.activity.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 活动话题回应，id 112101；topicId为0表示没有活动
 */
public class ResActivityTopicMessage extends UrlMessageImpl<Integer> {
    private int topicId; // 活动话题ID
    private String topicName; // 活动话题名

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 112101;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // getInt2 falls back to 0 when the key is missing or not numeric, so a reply without
        // topicId reads as "no activity".
        topicId = buf.getInt2("topicId");
        topicName = buf.getString2("topicName");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        // A null topicName makes putString drop the key rather than store null.
        buf.putInt("topicId", topicId);
        buf.putString("topicName", topicName);
    }

}
