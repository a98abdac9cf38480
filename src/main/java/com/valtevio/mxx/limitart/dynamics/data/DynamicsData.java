/*
 * Plain holder for one dynamics entry. It records when it happened, who triggered it, a related
 * user, a related article with its text and pictures, and an int type code. Trigger and related
 * users each have an id and a nickname, and only the trigger also has an avatar.
 */
package com.valtevio.mxx.limitart.dynamics.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条动态
 */
public class DynamicsData {
    // 发生时间
    private long createTime;
    // 触发者ID
    private long triggerAccountId;
    // 触发者昵称
    private String triggerNickName;
    // 触发者头像
    private String triggerHeadIcon;
    // 相关的用户ID
    private long relativeAccountId;
    // 相关的用户昵称
    private String relativeNickName;
    // 相关的文章ID
    private int articleId;
    // 相关的文章内容
    private String articleContent;
    // 相关的文章图片
    private List<String> articlePicUrls = new ArrayList<>();
    // 动态类型 见DynamicsType
    private int dynamicsType;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * A long account id, matching the author ids in the article holders.
     */
    public long getTriggerAccountId() {
        return triggerAccountId;
    }

    public void setTriggerAccountId(long triggerAccountId) {
        this.triggerAccountId = triggerAccountId;
    }

    public String getTriggerNickName() {
        return triggerNickName;
    }

    public void setTriggerNickName(String triggerNickName) {
        this.triggerNickName = triggerNickName;
    }

    public String getTriggerHeadIcon() {
        return triggerHeadIcon;
    }

    public void setTriggerHeadIcon(String triggerHeadIcon) {
        this.triggerHeadIcon = triggerHeadIcon;
    }

    /**
     * The user the event relates to, kept apart from the trigger user.
     */
    public long getRelativeAccountId() {
        return relativeAccountId;
    }

    public void setRelativeAccountId(long relativeAccountId) {
        this.relativeAccountId = relativeAccountId;
    }

    public String getRelativeNickName() {
        return relativeNickName;
    }

    public void setRelativeNickName(String relativeNickName) {
        this.relativeNickName = relativeNickName;
    }

    /**
     * An int, like articleId in ArticleInfo.
     */
    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    /**
     * Starts as an empty ArrayList, so an entry without pictures gives an empty list.
     */
    public List<String> getArticlePicUrls() {
        return articlePicUrls;
    }

    /**
     * Stores the caller's list itself; passing null makes the getter return null.
     */
    public void setArticlePicUrls(List<String> articlePicUrls) {
        this.articlePicUrls = articlePicUrls;
    }

    /**
     * A raw int; the class doesn't check it against the types defined in DynamicsType.
     */
    public int getDynamicsType() {
        return dynamicsType;
    }

    public void setDynamicsType(int dynamicsType) {
        this.dynamicsType = dynamicsType;
    }
}
