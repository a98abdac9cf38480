/*
 * Wraps one string field, articleListJson. writeMessage copies it into a ConstraintMap under the
 * key "articleListJson", and readMessage copies it back out from that key, with no parsing in
 * between. getUrl answers with the constant 104117.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResOtherCollectArticlesMessage extends UrlMessageImpl<Integer> {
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
        return 104117;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // The key string must stay in step with writeMessage below, or values written by this
        // class will not come back into the field.
        articleListJson = buf.getString2("articleListJson");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("articleListJson", articleListJson);
    }
}
