/*
 * Plain holder for one article comment: who wrote it, what it says, when, its pictures and, for a
 * reply, the addressee's nickname. It implements Serializable, and every field is a primitive, a
 * String or a List of String.
 */
package com.valtevio.mxx.limitart.article.data.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文章评论信息
 */
public class ArticleCommentInfo implements Serializable {
    // 评论ID
    private int commentId;
    // 评论者ID
    private long accountId;
    // 评论者昵称
    private String nickName;
    // 评论者头像
    private String headIconUrl;
    // 评论内容
    private String content;
    // 评论时间
    private long createTime;
    // 我是否点赞 1是 0否
    private int isLike;
    // 评论图片
    private List<String> picUrls = new ArrayList<>();
    // 回复的人的昵称 不是回复时为空
    private String toNickName;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    /**
     * The commenter id is a long, while the comment id itself is an int.
     */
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
     * 1 means the current user has liked this comment and 0 means not; the setter accepts any int
     * without checking.
     */
    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    /**
     * Starts as an empty ArrayList, so a comment without pictures gives an empty list rather than
     * null unless setPicUrls(null) was called.
     */
    public List<String> getPicUrls() {
        return picUrls;
    }

    /**
     * The given list is stored as is; under Java serialization it must itself be serializable, or
     * writing this object fails.
     */
    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }
}
