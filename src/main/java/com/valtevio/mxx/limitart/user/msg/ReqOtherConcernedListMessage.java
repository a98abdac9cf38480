/*
 * Sends another account's ID and a page index by POST to /user/reqotherconcernedlist. Its fields,
 * keys and types match ReqOtherConcernListMessage, so only the URL tells the two requests apart.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqOtherConcernedListMessage extends UrlMessageImpl<String> {
    private long otherAccountId; // 他人账号ID
    private int pageIndex;

    public long getOtherAccountId() {
        return otherAccountId;
    }

    public void setOtherAccountId(long otherAccountId) {
        this.otherAccountId = otherAccountId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/user/reqotherconcernedlist";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Types must match writeMessage: a long for otherAccountId and an int for pageIndex, each
        // read with the getter of the same width.
        this.otherAccountId = buf.getLong2("otherAccountId");
        this.pageIndex = buf.getInt2("pageIndex");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putLong("otherAccountId", otherAccountId);
        buf.putInt("pageIndex", pageIndex);
    }
}
