/*
 * Wraps one string, articleListJson, that is written to and read from a ConstraintMap under the
 * key "articleListJson" as plain text. getUrl fixes the class's value at 104110.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResRelativeArticleMessage extends UrlMessageImpl<Integer> {
    private String articleListJson;

    public String getArticleListJson() {
        return articleListJson;
    }

    public void setArticleListJson(String articleListJson) {
        this.articleListJson = articleListJson;
    }


    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 104110;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // The read key mirrors the write key below. A mismatch would stop a written map from
        // restoring the field.
        articleListJson = buf.getString2("articleListJson");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("articleListJson", articleListJson);
    }
}
