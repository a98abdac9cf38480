/*
 * POST request asking for one notice, identified by noticeId, to be marked deleted.
 * SysNoticeManager.reqMarkDelete fills in the id and sends it.
 */
package com.valtevio.mxx.limitart.sysnotice.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 标记通知为删除的消息
 */
public class ReqMarkDeleteMessage extends UrlMessageImpl<String> {
    /**
     * 通知的id
     */
    private int noticeId;

    public ReqMarkDeleteMessage() {
    }

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int param) {
        this.noticeId = param;
    }

    @Override
    public String getUrl() {
        return "/sysnotice/reqmarkdelete";
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        noticeId = buf.getInt2("noticeId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        // Written under the key noticeId. readMessage reads the same key back, so renaming one
        // side breaks the round trip.
        buf.putInt("noticeId", noticeId);
    }
}
