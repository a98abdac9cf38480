/*
 * Carries one string, articleListJson, stored into and loaded from a ConstraintMap under the key
 * "articleListJson", unparsed. getUrl reports the constant 104109.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResSearchArticleMessage extends UrlMessageImpl<Integer> {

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
        // Other classes here share the "articleListJson" key. Only this returned constant sets
        // this class apart from them.
        return 104109;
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
