/*
 * Holds a user's push settings as a CacheObj: two int values, one for like pushes and one for
 * comment pushes, each with its own getter and setter.
 */
package com.valtevio.mxx.limitart.user.data;

import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 用户设置信息
 */
public class UserSetData extends CacheObj{
    /**
     * 点赞推送
     */
    private int likePush;
    /**
     * 评论推送
     */
    private int commentPush;

    public int getCommentPush() {
        return commentPush;
    }

    public void setCommentPush(int commentPush) {
        this.commentPush = commentPush;
    }

    /**
     * Both values default to 0 until set. This class gives no meaning to particular numbers and
     * does no range check.
     */
    public int getLikePush() {
        return likePush;
    }

    public void setLikePush(int likePush) {
        this.likePush = likePush;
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
