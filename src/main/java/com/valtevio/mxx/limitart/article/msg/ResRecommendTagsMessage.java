/*
 * Holds one string, tagJson. writeMessage places it in a ConstraintMap under "tagJson", and
 * readMessage reads it back from that key unchanged. getUrl supplies the constant 104133.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResRecommendTagsMessage extends UrlMessageImpl<Integer> {

    private String tagJson;

    public String getTagJson() {
        return tagJson;
    }

    public void setTagJson(String tagJson) {
        this.tagJson = tagJson;
    }


    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 104133;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Must use the same key as writeMessage for a written map to round-trip into this field.
        tagJson = buf.getString2("tagJson");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("tagJson", tagJson);
    }
}
