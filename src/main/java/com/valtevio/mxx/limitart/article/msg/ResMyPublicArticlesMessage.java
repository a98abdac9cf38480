/*
 * Stores one string, articleListJson, into a ConstraintMap and loads it back under the key
 * "articleListJson", leaving its text untouched. getUrl gives the fixed value 104119.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResMyPublicArticlesMessage extends UrlMessageImpl<Integer> {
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
        // Several classes here share the "articleListJson" key. This returned constant is what
        // differs between them.
        return 104119;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        articleListJson = buf.getString2("articleListJson");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("articleListJson", articleListJson);
    }
}
