/*
 * Carries only an int page index by POST to /user/reqrecommenduser. The index is written with
 * putInt and read back with getInt2 under the key "pageIndex".
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqRecommendUserMessage extends UrlMessageImpl<String> {
    /**
     * This is 0 if the setter is never called, and 0 is then the value writeMessage sends.
     */
    private int pageIndex;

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
        return "/user/reqrecommenduser";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.pageIndex = buf.getInt2("pageIndex");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("pageIndex", pageIndex);
    }

}
