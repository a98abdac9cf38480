/*
 * Holds one string in articleListJson and moves it between the object and a ConstraintMap under
 * that same key. The text is stored and returned as given, never parsed. getUrl ties the class to
 * the constant 104112.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResMyCollectArticlesMessage extends UrlMessageImpl<Integer> {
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
        return 104112;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // The key here must match the one writeMessage uses. If it does not, a map written by this
        // class would not restore the field when read back.
        articleListJson = buf.getString2("articleListJson");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("articleListJson", articleListJson);
    }
}
