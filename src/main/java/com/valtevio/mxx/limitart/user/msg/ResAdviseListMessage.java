/*
 * A response holding one string, adviseJson, identified by the integer code 102114 that getUrl
 * returns instead of a path. writeMessage and readMessage move the string under the key
 * "adviseJson".
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 建议列表
 */
public class ResAdviseListMessage extends UrlMessageImpl<Integer> {
    private String adviseJson;

    public String getAdviseJson() {
        return adviseJson;
    }

    public void setAdviseJson(String adviseJson) {
        this.adviseJson = adviseJson;
    }

    @Override
    public QueryMethod getMethod() {
        // This returns null, as in the other response messages, which are keyed by the numeric
        // code in getUrl.
        return null;
    }

    @Override
    public Integer getUrl() {
        return 102114;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.adviseJson = buf.getString2("adviseJson");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("adviseJson", adviseJson);
    }
}
