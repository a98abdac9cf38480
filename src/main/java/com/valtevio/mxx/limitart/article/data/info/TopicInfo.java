/*
 * Data holder for one topic's details. It carries the topic's id, name, intro, creator name and
 * id, content and follower counts, a follow flag and a head icon URL. It also holds two parallel
 * lists of the newest articles' image strings and article ids. No method checks or links the
 * fields; whoever fills the object must keep both lists the same length and in the same order.
 */
package com.valtevio.mxx.limitart.article.data.info;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题的详细信息
 */
public class TopicInfo {

    //话题的创建者ID
    private long topicCreatorId;
    //最新的文章图片
    private List<String> latestArticleImg = new ArrayList<>();
    //最新的文章ID和图片ID一一对应
    private List<Integer> latestArticleId = new ArrayList<>();

    public long getTopicCreatorId() {
        return topicCreatorId;
    }

    public void setTopicCreatorId(long topicCreatorId) {
        this.topicCreatorId = topicCreatorId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes are seen by every
     * later reader of this object.
     */
    public List<Integer> getLatestArticleId() { return latestArticleId; }

    /**
     * Replaces the list reference outright, so it may become null; any new list must stay
     * index-aligned with latestArticleImg.
     */
    public void setLatestArticleId(List<Integer> latestArticleId) { this.latestArticleId = latestArticleId; }

    /**
     * Same live-list behaviour as getLatestArticleId: mutating the result changes this object.
     */
    public List<String> getLatestArticleImg() {
        return latestArticleImg;
    }

    public void setLatestArticleImg(List<String> latestArticleImg) {
        this.latestArticleImg = latestArticleImg;
    }

    /**
     * Unset numeric fields default to 0 and strings to null, so a topic built without the server's
     * values shows zero counts and no text.
     */
    private int contentCount;
    private String topicIntro;
    private String topicCreator;
    private int topicId;
    private String topicName;
    private int concernCount;
    //是否被关注
    private int isConcern;
    //头像url
    private String headIconUrl;

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public String getTopicIntro() {
        return topicIntro;
    }

    public void setTopicIntro(String topicIntro) {
        this.topicIntro = topicIntro;
    }

    public String getTopicCreator() {
        return topicCreator;
    }

    public void setTopicCreator(String topicCreator) {
        this.topicCreator = topicCreator;
    }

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

    public int getConcernCount() {
        return concernCount;
    }

    public void setConcernCount(int concernCount) {
        this.concernCount = concernCount;
    }

    public int getIsConcern() {
        return isConcern;
    }

    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }
}
