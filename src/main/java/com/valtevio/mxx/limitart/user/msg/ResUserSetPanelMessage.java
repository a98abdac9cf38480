/*
 * Carries a user's four push notification switches as ints under message id 102105. writeMessage
 * puts allPush, commentPush, likePush and messagePush into a ConstraintMap under their own names,
 * and readMessage reads them back from the same keys. The class does not tie the overall switch to
 * the other three.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/***
 * 用户设置
 */
public class ResUserSetPanelMessage
        extends UrlMessageImpl<Integer> {
    /**
     * 全开关
     */
    private int allPush;
    /**
     * 评论推送开关
     */
    private int commentPush;
    /**
     * 点赞推送开关
     */
    private int likePush;
    /**
     * 消息推送开关
     */
    private int messagePush;
    
    public int getAllPush() {
        return allPush;
    }
    
    public void setAllPush(int allPush) {
        this.allPush = allPush;
    }
    
    public int getCommentPush() {
        return commentPush;
    }
    
    public void setCommentPush(int commentPush) {
        this.commentPush = commentPush;
    }
    
    public int getLikePush() {
        return likePush;
    }
    
    public void setLikePush(int likePush) {
        this.likePush = likePush;
    }
    
    public int getMessagePush() {
        return messagePush;
    }
    
    public void setMessagePush(int messagePush) {
        this.messagePush = messagePush;
    }
    
    @Override
    public QueryMethod getMethod() {
        return null;
    }
    
    @Override
    public Integer getUrl() {
        return 102105;
    }
    
    @Override
    public void readMessage(ConstraintMap buf) {
        // Each switch is read with getInt2 on its own key, so it holds whatever integer was
        // written there; nothing here limits it to two values.
        this.allPush = buf.getInt2("allPush");
        this.commentPush = buf.getInt2("commentPush");
        this.likePush = buf.getInt2("likePush");
        this.messagePush = buf.getInt2("messagePush");
    }
    
    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        // Writes with the same keys and in the same order as readMessage reads.
        buf.putInt("allPush", this.allPush);
        buf.putInt("commentPush", this.commentPush);
        buf.putInt("likePush", this.likePush);
        buf.putInt("messagePush", this.messagePush);
    }
}
