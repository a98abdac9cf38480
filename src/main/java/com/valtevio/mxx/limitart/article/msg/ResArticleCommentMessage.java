/*
 * Carries the comments of one article as a JSON string, together with that article's int id. It
 * uses the same keys as ResArticleBriefCommentMessage except allCount, and getUrl returns a
 * different fixed number, while getMethod returns null. writeMessage puts the two fields into a
 * ConstraintMap and readMessage reads them back by the same keys.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 返回文章列表评论
 */
public class ResArticleCommentMessage extends UrlMessageImpl<Integer> {
	/**
	 * 文章id
	 */
	private int articleId;
	/**
	 * 文章简短评论列表json
	 */
	private String commentListJson;
	
	public int getArticleId() {
		return articleId;
	}
	public void setArticleId(int articleId) {
		this.articleId = articleId;
	}
	public String getCommentListJson() {
		return commentListJson;
	}
	public void setCommentListJson(String commentListJson) {
		this.commentListJson = commentListJson;
	}
	
	@Override
	public QueryMethod getMethod() {
		
		return null;
	}

	@Override
	public Integer getUrl() {
		return 104103;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		articleId=buf.getInt2("articleId");
		commentListJson=buf.getString2("commentListJson");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putInt("articleId", articleId);
		buf.putString("commentListJson", commentListJson);
	}

}
