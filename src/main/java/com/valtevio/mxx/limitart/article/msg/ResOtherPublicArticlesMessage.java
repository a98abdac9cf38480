/*
 * Keeps one string, articleListJson, and writes it to or reads it from a ConstraintMap under the
 * key "articleListJson", without interpreting it. getUrl gives the fixed integer 104118.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResOtherPublicArticlesMessage extends UrlMessageImpl<Integer> {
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
        return 104118;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Same key as writeMessage uses. Changing only one of the two would leave a read-back
        // message without its list text.
        articleListJson = buf.getString2("articleListJson");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("articleListJson", articleListJson);
    }
}
