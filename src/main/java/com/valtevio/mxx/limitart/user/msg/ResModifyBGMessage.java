/*
 * A response with code 102107 carrying one string, picUrl, which the class comment ties to the
 * changed background album. writeMessage puts it and readMessage reads it under "picUrl".
 * getMethod gives null.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 用户修改背景相册
 */
public class ResModifyBGMessage extends UrlMessageImpl<Integer> {
    private String picUrl;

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
        return 102107;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // This reads the key "picUrl" that writeMessage writes.
        this.picUrl = buf.getString2("picUrl");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("picUrl", picUrl);
    }
}
