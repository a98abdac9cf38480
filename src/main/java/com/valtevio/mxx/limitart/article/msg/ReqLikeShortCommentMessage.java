/*
 * Carries one short comment id for a POST request to a fixed like short comment path. writeMessage
 * stores the id under shortCommentId, and readMessage takes it from that same key. The field keeps
 * the default 0 until it is set.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqLikeShortCommentMessage extends UrlMessageImpl<String> {
    private int shortCommentId;

    public int getShortCommentId() {
        return shortCommentId;
    }

    public void setShortCommentId(int shortCommentId) {
        this.shortCommentId = shortCommentId;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqlikeshortcomment";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.shortCommentId = buf.getInt2("shortCommentId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("shortCommentId", shortCommentId);
    }
}
