/*
 * Carries an article's details as the JSON string articleJson, plus a second string,
 * alipayredInfo. It has the same articleJson key as ResArticleDetailMessage but returns its own
 * fixed number from getUrl, and getMethod returns null. Both strings pass through a ConstraintMap
 * under keys equal to their field names.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 返回文章详细内容
 */
public class ResArticleDetail100Message extends UrlMessageImpl<Integer> {

	/**
	 * 文章详情
	 */
	private String articleJson;
	/**
	 * 支付宝打赏信息
	 */
	private String alipayredInfo;

	public String getArticleJson() {
		return articleJson;
	}

	public void setArticleJson(String articleJson) {
		this.articleJson = articleJson;
	}

	public String getAlipayredInfo() {
		return alipayredInfo;
	}

	public void setAlipayredInfo(String alipayredInfo) {
		this.alipayredInfo = alipayredInfo;
	}

	@Override
	public QueryMethod getMethod() {
		
		return null;
	}

	@Override
	public Integer getUrl() {
		return 1041081;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		articleJson=buf.getString2("articleJson");
		alipayredInfo=buf.getString2("alipayredInfo");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("articleJson", articleJson);
		buf.putString("alipayredInfo", alipayredInfo);
	}
}
