/*
 * Builds a POST request that carries an article id and the caller's highest comment id, both ints.
 * The setters or readMessage fill the fields. writeMessage copies them into a ConstraintMap under
 * keys that mirror those in readMessage, so the key text must change on both sides together.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqArticleCommentMessage extends UrlMessageImpl<String> {
    private int articleId;
    /**
     * If it is never set, this int keeps the Java default of 0, and writeMessage sends that 0 like
     * any other value.
     */
    private int myMaxCommentId;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public int getMyMaxCommentId() {
        return myMaxCommentId;
    }

    public void setMyMaxCommentId(int myMaxCommentId) {
        this.myMaxCommentId = myMaxCommentId;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqarticlecomment";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.articleId = buf.getInt2("articleId");
        this.myMaxCommentId = buf.getInt2("myMaxCommentId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("articleId", articleId);
        buf.putInt("myMaxCommentId", myMaxCommentId);
    }
}
