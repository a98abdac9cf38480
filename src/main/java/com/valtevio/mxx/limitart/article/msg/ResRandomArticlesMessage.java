/*
 * Carries one string, articleJson, to and from a ConstraintMap under the key "articleJson". getUrl
 * returns the constant 104132.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResRandomArticlesMessage extends UrlMessageImpl<Integer> {
    private String articleJson;

    public String getArticleJson() {
        return articleJson;
    }

    public void setArticleJson(String articleJson) {
        this.articleJson = articleJson;
    }


    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 104132;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // The key here is "articleJson", not the "articleListJson" used by the list classes. A map
        // written by one of those would not fill this field.
        articleJson = buf.getString2("articleJson");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("articleJson", articleJson);
    }
}
