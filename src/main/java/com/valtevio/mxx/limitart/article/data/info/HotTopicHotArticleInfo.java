/*
 * Plain holder for one hot topic: its id, its name, its article count and a single picture address
 * from its hot article.
 */
package com.valtevio.mxx.limitart.article.data.info;

/**
 * 热门话题及其热门文章
 */
public class HotTopicHotArticleInfo {
    // 话题ID
    private int topicId;
    // 话题名
    private String topicName;
    // 文章数
    private int articleCount;
    // 文章图片地址
    private String articleUrl;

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

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    /**
     * A single address string, not a list, unlike the picture lists in ArticleInfo.
     */
    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }
}
