/*
 * Carries one article comment id for a POST request to a fixed like comment path. writeMessage
 * puts the id into a ConstraintMap under articleCommentId, and readMessage reads it back from that
 * exact key. The int field stays 0 until a setter or readMessage assigns it.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqLikeArticleCommentMessage extends UrlMessageImpl<String> {
    private int articleCommentId;

    public int getArticleCommentId() {
        return articleCommentId;
    }

    public void setArticleCommentId(int articleCommentId) {
        this.articleCommentId = articleCommentId;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqlikearticlecomment";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.articleCommentId = buf.getInt2("articleCommentId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("articleCommentId", articleCommentId);
    }
}
