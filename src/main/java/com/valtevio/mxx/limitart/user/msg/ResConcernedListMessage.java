/*
 * A response carrying one string, listJson, under the integer code 102109, and getMethod gives
 * null. Its fields match ResConcernListMessage, so only the code tells them apart.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResConcernedListMessage extends UrlMessageImpl<Integer> {
    private String listJson;

    public String getListJson() {
        return listJson;
    }

    public void setListJson(String listJson) {
        this.listJson = listJson;
    }

    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 102109;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // This must use the same key as the putString call in writeMessage.
        this.listJson = buf.getString2("listJson");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("listJson", listJson);
    }
}
