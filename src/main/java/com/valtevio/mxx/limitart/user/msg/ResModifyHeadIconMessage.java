/*
 * A response with code 102106 carrying one string, picUrl, which the field comment calls the head
 * icon address. Its payload has the same shape and key as ResModifyBGMessage, and only the code
 * differs. getMethod gives null.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 用户修改头像
 */
public class ResModifyHeadIconMessage extends UrlMessageImpl<Integer> {
    private String picUrl; //  头像地址

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 102106;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // The key must match the one put by writeMessage.
        this.picUrl = buf.getString2("picUrl");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("picUrl", picUrl);
    }
}
