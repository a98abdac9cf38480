/*
 * Describes a POST request to /article/reqrelativearticles with two int fields, articleId and
 * start. writeMessage stores both in a ConstraintMap, and readMessage restores both by key.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqRelativeArticlesMessage extends UrlMessageImpl<String> {

    /**
     * Both fields are ints, so each one is moved with getInt2 and putInt under its own name.
     */
    private int articleId;
    private int start;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqrelativearticles";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Reads "articleId" and "start", the same keys writeMessage puts, so a written message
        // reads back with both values.
        articleId = buf.getInt2("articleId");
        start = buf.getInt2("start");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("articleId", articleId);
        buf.putInt("start", start);
    }
}
