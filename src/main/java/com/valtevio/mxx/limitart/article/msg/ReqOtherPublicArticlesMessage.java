/*
 * Describes a POST request to /article/reqotherpublicarticles with a long otherAccountId and an
 * int start. writeMessage stores both fields in a ConstraintMap, and readMessage restores them by
 * key.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqOtherPublicArticlesMessage extends UrlMessageImpl<String> {

    /**
     * Declared as a long, so it is read with getLong2 and written with putLong rather than the int
     * pair.
     */
    private long otherAccountId;
    private int start;

    public long getOtherAccountId() {
        return otherAccountId;
    }

    public void setOtherAccountId(long otherAccountId) {
        this.otherAccountId = otherAccountId;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqotherpublicarticles";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Each key read here has to match the key that writeMessage puts, field by field.
        otherAccountId = buf.getLong2("otherAccountId");
        start = buf.getInt2("start");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putLong("otherAccountId", otherAccountId);
        buf.putInt("start", start);
    }
}
