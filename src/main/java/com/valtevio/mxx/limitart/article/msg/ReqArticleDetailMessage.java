/*
 * Carries one article id for a request sent to a fixed path by GET, where most requests here use
 * POST. readMessage and writeMessage move the id through a ConstraintMap under the single key
 * articleId, and the field reads 0 until it is set.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqArticleDetailMessage extends UrlMessageImpl<String> {
    private int articleId;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.GET;
    }

    @Override
    public String getUrl() {
        return "/article/reqarticledetail";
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
