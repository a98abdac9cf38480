/*
 * Keeps one string, tagRankJson, written into a ConstraintMap under "tagRankJson" and read back
 * from that key, with no parsing. getUrl gives the constant 104115.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResTagRankMessage extends UrlMessageImpl<Integer> {

    private String tagRankJson;

    public String getTagRankJson() {
        return tagRankJson;
    }

    public void setTagRankJson(String tagRankJson) {
        this.tagRankJson = tagRankJson;
    }

    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 104115;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Same key as writeMessage. Renaming it on one side only would stop a written map from
        // restoring the field.
        tagRankJson = buf.getString2("tagRankJson");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("tagRankJson", tagRankJson);
    }
}
