/*
 * Plain holder for a topic's id and name, the smallest topic shape used by the article classes.
 */
package com.valtevio.mxx.limitart.article.data.info;

/**
 * 话题简要信息
 */
public class TopicBriefInfo {
    // 话题ID
    private int topicId;
    // 话题名
    private String topicName;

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
}
