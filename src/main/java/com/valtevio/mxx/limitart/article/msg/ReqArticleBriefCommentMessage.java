/*
 * Carries one article id for a POST request to a fixed path. writeMessage stores the id under the
 * key articleId, and readMessage reads it back from that same key into the int field. The field
 * stays 0, the Java default, until a setter or readMessage assigns it.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqArticleBriefCommentMessage extends UrlMessageImpl<String> {
    private int articleId;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqarticlebriefcomment";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.articleId = buf.getInt2("articleId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("articleId", articleId);
    }
}
