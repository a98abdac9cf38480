/*
 * Describes a POST request that asks for one article's short comments starting from a given
 * position. Callers fill the two int fields through setters. writeMessage puts them into a
 * ConstraintMap and readMessage takes them back under the same two keys, so the key strings in
 * both methods must stay identical.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 获取短评列表
 */
public class ReqShortCommentListMessage extends UrlMessageImpl<String> {

	/**
	 * 文章ID
	 */
	private int articleId;
	/**
	 * 从第几条开始
	 */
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
		
		return "/article/reqshortcommentlist";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		articleId=buf.getInt2("articleId");
		start=buf.getInt2("start");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putInt("articleId", articleId);
		buf.putInt("start", start);
	}
}
