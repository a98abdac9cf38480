/*
 * Carries an article's details as one JSON string, articleJson. getUrl returns a fixed Integer
 * rather than a path, and getMethod returns null. writeMessage puts the string into a
 * ConstraintMap and readMessage reads it back under the same key.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 返回文章详细内容
 */
public class ResArticleDetailMessage extends UrlMessageImpl<Integer> {

	/**
	 * 文章详情
	 */
	private String articleJson;
	
	public String getArticleJson() {
		return articleJson;
	}

	public void setArticleJson(String articleJson) {
		this.articleJson = articleJson;
	}

	@Override
	public QueryMethod getMethod() {
		
		return null;
	}

	@Override
	public Integer getUrl() {
		return 104108;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		articleJson=buf.getString2("articleJson");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("articleJson", articleJson);
	}
}
