/*
 * Request message for a paged nickname search, sent by POST to /user/reqsearchuserbynickname.
 * writeMessage puts the three fields into a ConstraintMap under the keys nickName, pageIndex and
 * pageSize, and readMessage reads them back under the same keys. Renaming a key on only one side
 * breaks the round trip.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 按昵称分页搜索用户，回应102104
 */
public class ReqSearchUserByNicknameMessage extends UrlMessageImpl<String> {
    private String nickName; // 昵称关键字
    /**
     * Zero-based, so the second page of 20 results is pageIndex 1 with pageSize 20.
     */
    private int pageIndex; // 页码，从0开始
    private int pageSize; // 每页数量

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/user/reqsearchuserbynickname";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        nickName = buf.getString2("nickName");
        pageIndex = buf.getInt2("pageIndex");
        pageSize = buf.getInt2("pageSize");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("nickName", nickName);
        buf.putInt("pageIndex", pageIndex);
        buf.putInt("pageSize", pageSize);
    }

}
