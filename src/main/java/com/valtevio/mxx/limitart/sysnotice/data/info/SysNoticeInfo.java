/*
 * Data holder for one system notice, made of getters and setters with no logic. No setter checks
 * its argument, so callers decide what each value means; noticeType, isRead and articleId are
 * plain ints rather than enums or booleans.
 */
package com.valtevio.mxx.limitart.sysnotice.data.info;

import com.valtevio.mxx.limitart.user.data.info.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条系统通知
 */
public class SysNoticeInfo {
    // 通知ID
    private int noticeId;
    // 通知类型 见SysNoticeType
    private int noticeType;
    // 标题
    private String title;
    // 内容
    private String content;
    // 通知时间
    private long createTime;
    // 是否已读 1是 0否
    private int isRead;
    // 相关的文章ID
    private int articleId;
    // 链接地址
    private String link;
    // 相关的用户
    private List<UserInfo> relativeUsers = new ArrayList<>();

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getIsRead() {
        return isRead;
    }

    /**
     * Accepts any int; the field comment gives meaning only to 1 and 0, and nothing here rejects
     * other values.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Returns the list object itself, not a copy, so adding to the returned list changes this
     * notice. It starts as an empty ArrayList, so a notice whose setter was never called gives an
     * empty list, not null.
     */
    public List<UserInfo> getRelativeUsers() {
        return relativeUsers;
    }

    /**
     * Stores the reference as given. Passing null makes getRelativeUsers return null from then on,
     * replacing the empty-list default.
     */
    public void setRelativeUsers(List<UserInfo> relativeUsers) {
        this.relativeUsers = relativeUsers;
    }
}
