/*
 * Carries one string, shortCommentJson, that is stored in and loaded from a ConstraintMap under
 * the key "shortCommentJson" as opaque text. getUrl gives the constant 104129.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResShortCommentListMessage extends UrlMessageImpl<Integer> {


    private String shortCommentJson;

    public String getShortCommentJson() {
        return shortCommentJson;
    }

    public void setShortCommentJson(String shortCommentJson) {
        this.shortCommentJson = shortCommentJson;
    }



    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 104129;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // The key must match writeMessage's key exactly for a written map to round-trip back into
        // the field.
        shortCommentJson = buf.getString2("shortCommentJson");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("shortCommentJson", shortCommentJson);
    }
}
