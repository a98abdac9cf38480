/*
 * Holds one user entry of a user list: id, display texts, the viewer's follow state, a
 * body-similarity ratio, a last-publish time and a follower count. It is a plain bean with a
 * getter and setter per field and no other logic, so unset fields keep Java defaults and
 * isConcerned reads 0 until it is set.
 */
package com.valtevio.mxx.limitart.user.data.info;

/**
 * 用户简要信息（用户列表里的一项）
 */
public class UserInfo {
    // 用户ID
    private long accountId;
    // 昵称
    private String nickName;
    // 个性签名
    private String signature;
    // 头像地址
    private String headIcon;
    // 我是否关注了他 1是 0否
    private int isConcerned;
    // 与我的身材相似度（百分比）
    private double bodyCompareRatio;
    // 最近发布时间
    private long lastPublicTime;
    // 粉丝数
    private int concernedCount;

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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    /**
     * Any int that was set is returned as is, so a caller that compares with 1 treats every other
     * value as not following.
     */
    public int getIsConcerned() {
        return isConcerned;
    }

    public void setIsConcerned(int isConcerned) {
        this.isConcerned = isConcerned;
    }

    /**
     * Kept exactly as given; nothing here clamps the ratio to the 0 to 100 range.
     */
    public double getBodyCompareRatio() {
        return bodyCompareRatio;
    }

    public void setBodyCompareRatio(double bodyCompareRatio) {
        this.bodyCompareRatio = bodyCompareRatio;
    }

    public long getLastPublicTime() {
        return lastPublicTime;
    }

    public void setLastPublicTime(long lastPublicTime) {
        this.lastPublicTime = lastPublicTime;
    }

    public int getConcernedCount() {
        return concernedCount;
    }

    public void setConcernedCount(int concernedCount) {
        this.concernedCount = concernedCount;
    }
}
