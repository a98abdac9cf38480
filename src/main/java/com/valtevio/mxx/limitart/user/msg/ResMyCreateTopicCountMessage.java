/*
 * A response with code 102116 carrying one int, count. The count is put with putInt and read with
 * getInt2 under the key "count", and getMethod gives null.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResMyCreateTopicCountMessage extends UrlMessageImpl<Integer> {
    /**
     * This stays 0 until it is set or read, so a response that is never filled in sends a count of
     * 0.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 102116;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.count = buf.getInt2("count");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("count", count);
    }
}
