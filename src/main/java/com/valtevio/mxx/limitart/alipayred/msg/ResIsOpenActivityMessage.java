/*
 * Response that reports whether the activity is open as one integer, open, stored under the key
 * "open". Like the other responses, it returns an Integer code from getUrl and null from
 * getMethod.
 */
package com.valtevio.mxx.limitart.alipayred.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 请求支付宝红包活动是否开放
 */
public class ResIsOpenActivityMessage extends UrlMessageImpl<Integer> {
    /**
     * 是否开启
     */
    private int open;

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 111100;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Same key as writeMessage uses, so the flag round-trips.
        open = buf.getInt2("open");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        // The value is written as an int, not a boolean.
        buf.putInt("open", open);
    }
}
