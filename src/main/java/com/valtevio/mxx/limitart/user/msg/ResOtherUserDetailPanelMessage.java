/*
 * Carries another user's profile panel as a message with the fixed id 102103. writeMessage puts
 * each of the twelve fields into a ConstraintMap under a key spelled like the field name, and
 * readMessage takes them back from the same keys. Between those calls the values live only in the
 * private fields, which callers fill or read through the setters and getters. The key strings in
 * the two methods must stay identical, because a key renamed on one side makes the other side look
 * up a different entry.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/***
 * 查看其他用户详情页面
 */
public class ResOtherUserDetailPanelMessage
        extends UrlMessageImpl<Integer> {
    /**
     * 用户id
     */
    private long accountId;
    /**
     * 用户昵称
     */
    private String nickName;
    /**
     * 用户签名
     */
    private String signature;
    /**
     * 头像图片地址
     */
    private String headIcon;
    /**
     * 背景图片地址
     */
    private String bgUrl;
    /**
     * 用户粉丝数
     */
    private int concernedCount;
    /**
     * 用户关注数
     */
    private int concernCount;
    /**
     * 用户获赞数
     */
    private int likeCount;
    /**
     * 用户是否已被关注
     */
    private int isConcerned;
    /**
     * 用户公开数
     */
    private int publicCount;
    /**
     * 用户收藏数
     */
    private int collectionCount;
    /**
     * 用户话题数
     */
    private int topicCount;
    
    /**
     * accountId is the only long here: it is read with getLong2 and written with putLong, while
     * the counters use the int calls, so changing its type means changing both of those calls.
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
    
    public int getConcernedCount() {
        return concernedCount;
    }
    
    public void setConcernedCount(int concernedCount) {
        this.concernedCount = concernedCount;
    }
    
    public int getConcernCount() {
        return concernCount;
    }
    
    public void setConcernCount(int concernCount) {
        this.concernCount = concernCount;
    }
    
    public int getLikeCount() {
        return likeCount;
    }
    
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
    
    /**
     * isConcerned is an int, not a boolean, and goes through getInt2 and putInt like the counters,
     * so its values are whatever integers were put under "isConcerned"; nothing here checks them.
     */
    public int getIsConcerned() {
        return isConcerned;
    }
    
    public void setIsConcerned(int isConcerned) {
        this.isConcerned = isConcerned;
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
    
    @Override
    public QueryMethod getMethod() {
        // Returns null, so this message names no QueryMethod of its own.
        return null;
    }
    
    @Override
    public Integer getUrl() {
        // Fixed id for this message type; the user response messages in this package use 102101 to
        // 102105, 102113 and 102117, each once, so a new id must avoid these.
        return 102103;
    }
    
    @Override
    public void readMessage(ConstraintMap buf) {
        // Fills every field from the map by its own key: strings through getString2, counters and
        // the flag through getInt2, and the id through getLong2.
        this.accountId = buf.getLong2("accountId");
        this.nickName = buf.getString2("nickName");
        this.signature = buf.getString2("signature");
        this.headIcon = buf.getString2("headIcon");
        this.bgUrl = buf.getString2("bgUrl");
        this.concernedCount = buf.getInt2("concernedCount");
        this.concernCount = buf.getInt2("concernCount");
        this.likeCount = buf.getInt2("likeCount");
        this.isConcerned = buf.getInt2("isConcerned");
        this.publicCount = buf.getInt2("publicCount");
        this.collectionCount = buf.getInt2("collectionCount");
        this.topicCount = buf.getInt2("topicCount");
    }
    
    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        // Mirrors readMessage key for key; a field added to the class needs a put here and a
        // matching get there, or it is not carried with the message.
        buf.putLong("accountId", this.accountId);
        buf.putString("nickName", this.nickName);
        buf.putString("signature", this.signature);
        buf.putString("headIcon", this.headIcon);
        buf.putString("bgUrl", this.bgUrl);
        buf.putInt("concernedCount", this.concernedCount);
        buf.putInt("concernCount", this.concernCount);
        buf.putInt("likeCount", this.likeCount);
        buf.putInt("isConcerned", this.isConcerned);
        buf.putInt("publicCount", this.publicCount);
        buf.putInt("collectionCount", this.collectionCount);
        buf.putInt("topicCount", this.topicCount);
    }
}
