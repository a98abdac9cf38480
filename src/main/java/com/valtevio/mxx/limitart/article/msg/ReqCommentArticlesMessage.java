/*
 * Builds a POST request that comments on an article, carrying an article id, a pic count, a reply
 * account id and the comment text. The fields are set through the setters or by readMessage.
 * writeMessage copies all four into a ConstraintMap, using putLong for the account id so its full
 * 64-bit range is kept. readMessage reads each value back with the matching typed getter under the
 * same key.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqCommentArticlesMessage extends UrlMessageImpl<String> {
    private int articleId;
    private int picCount;
    /**
     * Unlike the other ids here this is a long, so reading or writing it as an int would cut off
     * values outside the int range.
     */
    private long replyAccountId;
    private String content;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public long getReplyAccountId() {
        return replyAccountId;
    }

    public void setReplyAccountId(long replyAccountId) {
        this.replyAccountId = replyAccountId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqcommentarticles";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.articleId = buf.getInt2("articleId");
        this.picCount = buf.getInt2("picCount");
        this.replyAccountId = buf.getLong2("replyAccountId");
        this.content = buf.getString2("content");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("articleId", articleId);
        buf.putInt("picCount", picCount);
        buf.putLong("replyAccountId", replyAccountId);
        buf.putString("content", content);
    }
}
