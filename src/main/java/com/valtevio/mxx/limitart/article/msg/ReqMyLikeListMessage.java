/*
 * Describes a POST request to /user/reqmylikelist whose only payload is the int pageIndex, stored
 * in a ConstraintMap by writeMessage and restored by readMessage under the key "pageIndex".
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqMyLikeListMessage extends UrlMessageImpl<String> {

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
        return "/user/reqmylikelist";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Uses the same key as writeMessage, so the field name and both "pageIndex" strings must
        // change together.
        pageIndex = buf.getInt2("pageIndex");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("pageIndex", pageIndex);
    }
}
