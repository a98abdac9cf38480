/*
 * Plain holder for one article as the server describes it. It covers the author, the topic, the
 * text and time, the pictures with their markers, the tags, the counters, flags for the current
 * user and the body comparison with the author. It has no logic, so counters and flags change only
 * through their setters.
 */
package com.valtevio.mxx.limitart.article.data.info;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章信息（服务器返回的文章JSON）
 */
public class ArticleInfo {
    // 文章ID
    private int articleId;
    // 作者ID
    private long accountId;
    // 作者昵称
    private String nickName;
    // 作者头像
    private String headIconUrl;
    // 作者身高
    private int height;
    // 话题ID
    private int topicId;
    // 话题名
    private String topicName;
    // 文章内容
    private String content;
    // 发布时间
    private long createTime;
    // 图片列表
    private List<ArticlePictureInfo> picInfos = new ArrayList<>();
    // 标签
    private List<String> tags = new ArrayList<>();
    // 点赞数
    private int likeCount;
    // 我是否点赞 1是 0否
    private int isLike;
    // 浏览数
    private int viewCount;
    // 评论数
    private int articleCommentCount;
    // 分享数
    private int shareCount;
    // 收藏数
    private int collectionCount;
    // 我是否收藏 1是 0否
    private int isCollecion;
    // 我是否关注作者 1是 0否
    private int isConcerned;
    // 与作者的身材匹配度 0表示作者没有身材数据
    private double bodyMatchRatio;
    // 身材对比次数
    private int bodyCompareCount;

    public int getArticleId() {
        return articleId;
    }

    /**
     * Article ids are ints, while author ids are longs, as in the comment and dynamics holders.
     */
    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    /**
     * The author's height is a plain int; the class fixes no unit or range.
     */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * topicId and topicName are set separately and nothing keeps them matching.
     */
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Each entry carries the picture address, its size and its marker list; the list starts empty
     * rather than null.
     */
    public List<ArticlePictureInfo> getPicInfos() {
        return picInfos;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getPicInfos.
     */
    public void setPicInfos(List<ArticlePictureInfo> picInfos) {
        this.picInfos = picInfos;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Tags are plain strings here, while the draft side uses ArticleTagData with a use flag.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * likeCount and isLike are independent fields, so a local like toggle must update both, or the
     * count and the flag drift apart.
     */
    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * 1 means the current user liked the article and 0 means not.
     */
    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    /**
     * Each counter is an int that is copied as given, with no bounds check.
     */
    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getArticleCommentCount() {
        return articleCommentCount;
    }

    public void setArticleCommentCount(int articleCommentCount) {
        this.articleCommentCount = articleCommentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    /**
     * Like likeCount and isLike, collectionCount is not tied to isCollecion and must be updated
     * alongside it.
     */
    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    /**
     * 1 means the current user has collected the article and 0 means not.
     */
    public int getIsCollecion() {
        return isCollecion;
    }

    public void setIsCollecion(int isCollecion) {
        this.isCollecion = isCollecion;
    }

    /**
     * 1 means the current user follows the author and 0 means not.
     */
    public int getIsConcerned() {
        return isConcerned;
    }

    public void setIsConcerned(int isConcerned) {
        this.isConcerned = isConcerned;
    }

    /**
     * Stored as a double with no clamping.
     */
    public double getBodyMatchRatio() {
        return bodyMatchRatio;
    }

    public void setBodyMatchRatio(double bodyMatchRatio) {
        this.bodyMatchRatio = bodyMatchRatio;
    }

    /**
     * The number of body comparisons made, kept apart from the ratio above.
     */
    public int getBodyCompareCount() {
        return bodyCompareCount;
    }

    public void setBodyCompareCount(int bodyCompareCount) {
        this.bodyCompareCount = bodyCompareCount;
    }
}
