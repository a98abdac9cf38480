/*
 * Carries a location-attribute ranking for articles as a JSON string, plus an int location type
 * that is sent back with it. getUrl returns a fixed Integer and getMethod returns null.
 * writeMessage stores the string and then the int in a ConstraintMap, and readMessage fetches both
 * by the same keys.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 返回文章地理属性榜单
 */
public class ResArticleLocAttrRankMessage extends UrlMessageImpl<Integer> {

	/**
	 * 地理属性榜单json
	 */
	private String articleLocRankJson;
	/**
	 * 文章所属地理属性位置类型
	 */
	private int articleLocTypeCallback;

	public String getArticleLocRankJson() {
		return articleLocRankJson;
	}

	public void setArticleLocRankJson(String articleLocRankJson) {
		this.articleLocRankJson = articleLocRankJson;
	}

	public int getArticleLocTypeCallback() {
		return articleLocTypeCallback;
	}

	public void setArticleLocTypeCallback(int articleLocTypeCallback) {
		this.articleLocTypeCallback = articleLocTypeCallback;
	}

	@Override
	public QueryMethod getMethod() {
		
		return null;
	}

	@Override
	public Integer getUrl() {
		return 104116;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		articleLocRankJson=buf.getString2("articleLocRankJson");
		// articleLocTypeCallback is an int, so if it is never set, writeMessage puts 0 under this
		// key.
		articleLocTypeCallback=buf.getInt2("articleLocTypeCallback");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("articleLocRankJson", articleLocRankJson);
		buf.putInt("articleLocTypeCallback", articleLocTypeCallback);
	}
}
