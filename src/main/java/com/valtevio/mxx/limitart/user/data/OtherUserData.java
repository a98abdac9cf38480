/*
 * Holds another user's profile as one CacheObj: identity and display texts, six counters, and a
 * flag for whether the viewer follows that user. Every member apart from the CacheObj overrides is
 * a plain getter or setter over its own field. Values are therefore only what a caller stores, and
 * unset fields keep Java defaults: null for the texts, 0 for the counts and false for the flag.
 */
package com.valtevio.mxx.limitart.user.data;

import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 别人的个人主页数据
 */
public class OtherUserData extends CacheObj {
    // 用户ID
    private long accountId;
    // 昵称
    private String nickName;
    // 个性签名
    private String signature;
    // 头像地址
    private String headIcon;
    // 背景图地址
    private String bgUrl;
    // 关注数
    private int concernCount;
    // 粉丝数
    private int concernedCount;
    // 获赞数
    private int likeCount;
    // 发布的文章数
    private int publicCount;
    // 收藏数
    private int collectionCount;
    // 话题数
    private int topicCount;
    // 我是否关注了他
    private boolean concerned;

    public long getAccountId() {
        return accountId;
    }

    /**
     * Stored as given; nothing here checks that the id is positive or belongs to a known account.
     */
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

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public int getConcernCount() {
        return concernCount;
    }

    /**
     * Counters are plain ints set as given with no lower bound, so a negative count passes through
     * unchanged.
     */
    public void setConcernCount(int concernCount) {
        this.concernCount = concernCount;
    }

    /**
     * Distinct from getConcernCount above even though the names differ only by "ed"; each reads
     * its own field.
     */
    public int getConcernedCount() {
        return concernedCount;
    }

    public void setConcernedCount(int concernedCount) {
        this.concernedCount = concernedCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getPublicCount() {
        return publicCount;
    }

    public void setPublicCount(int publicCount) {
        this.publicCount = publicCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    /**
     * A boolean here, while UserInfo carries the same fact as an int, so moving data between the
     * two needs a conversion such as isConcerned() ? 1 : 0.
     */
    public boolean isConcerned() {
        return concerned;
    }

    public void setConcerned(boolean concerned) {
        this.concerned = concerned;
    }

    @Override
    public void write(DataOutputStream buffer) throws Exception {

    }

    @Override
    public void read(DataInputStream buffer) throws Exception {

    }

    @Override
    public String getFilePath() {
        return null;
    }
}
