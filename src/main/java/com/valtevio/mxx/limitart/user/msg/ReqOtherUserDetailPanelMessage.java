/*
 * Carries one long, otherAccountId, by POST to /user/reqotheruserdetailpanel to ask for that
 * account's panel. writeMessage stores it with putLong, and readMessage reads it with getLong2
 * under the same key.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 他人个人信息面板
 */
public class ReqOtherUserDetailPanelMessage extends UrlMessageImpl<String> {
    private long otherAccountId; // 他人账号ID

    public long getOtherAccountId() {
        return otherAccountId;
    }

    public void setOtherAccountId(long otherAccountId) {
        this.otherAccountId = otherAccountId;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/user/reqotheruserdetailpanel";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // The key "otherAccountId" here must stay equal to the one written in writeMessage.
        this.otherAccountId = buf.getLong2("otherAccountId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putLong("otherAccountId", otherAccountId);
    }
}
