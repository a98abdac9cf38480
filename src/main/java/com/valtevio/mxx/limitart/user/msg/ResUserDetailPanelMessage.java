/*
 * Carries the current user's own detail panel under message id 102101: phone, nickname, signature,
 * three counters and two image URLs. writeMessage puts the eight fields into a ConstraintMap under
 * keys matching their names, and readMessage restores them from those keys. Compared with the
 * other user's panel it adds the telephone field and lacks the account id, the isConcerned flag
 * and the public, collection and topic counters.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/***
 * 我的详情页面
 */
public class ResUserDetailPanelMessage
        extends UrlMessageImpl<Integer> {
    /**
     * 电话
     */
    private String telphone;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 个性签名
     */
    private String signature;
    /**
     * 粉丝数
     */
    private int concernedCount;
    /**
     * 关注数
     */
    private int concernCount;
    /**
     * 获赞数
     */
    private int likeCount;
    /**
     * 头像url
     */
    private String headIcon;
    /**
     * 背景url
     */
    private String bgUrl;
    
    /**
     * The field and its key are spelled "telphone"; the key string in readMessage and writeMessage
     * must keep this exact spelling so both sides use the same entry.
     */
    public String getTelphone() {
        return telphone;
    }
    
    public void setTelphone(String telphone) {
        this.telphone = telphone;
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
    
    @Override
    public QueryMethod getMethod() {
        return null;
    }
    
    @Override
    public Integer getUrl() {
        return 102101;
    }
    
    @Override
    public void readMessage(ConstraintMap buf) {
        // Strings come through getString2 and the three counters through getInt2; the reads follow
        // writeMessage's order, though each value is found by its key.
        this.telphone = buf.getString2("telphone");
        this.nickName = buf.getString2("nickName");
        this.signature = buf.getString2("signature");
        this.concernedCount = buf.getInt2("concernedCount");
        this.concernCount = buf.getInt2("concernCount");
        this.likeCount = buf.getInt2("likeCount");
        this.headIcon = buf.getString2("headIcon");
        this.bgUrl = buf.getString2("bgUrl");
    }
    
    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        // Every field is written as it stands; no string is checked for null before putString.
        buf.putString("telphone", this.telphone);
        buf.putString("nickName", this.nickName);
        buf.putString("signature", this.signature);
        buf.putInt("concernedCount", this.concernedCount);
        buf.putInt("concernCount", this.concernCount);
        buf.putInt("likeCount", this.likeCount);
        buf.putString("headIcon", this.headIcon);
        buf.putString("bgUrl", this.bgUrl);
    }
}
