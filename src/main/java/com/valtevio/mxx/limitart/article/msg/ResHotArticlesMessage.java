/*
 * Carries a list of hot articles as a JSON string, together with topicIdBack, the topic id the
 * list was requested for. getUrl returns a fixed Integer and getMethod returns null. writeMessage
 * and readMessage move both fields through a ConstraintMap by matching keys.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 返回热点文章列表
 */
public class ResHotArticlesMessage extends UrlMessageImpl<Integer> {
	/**
	 * 文章列表
	 */
	private String articleListJson;
	/**
	 * 请求此列表时传入的话题id
	 */
	private int topicIdBack;
	public String getArticleListJson() {
		return articleListJson;
	}
	public void setArticleListJson(String articleListJson) {
		this.articleListJson = articleListJson;
	}
	
	public int getTopicIdBack() {
		return topicIdBack;
	}
	public void setTopicIdBack(int topicIdBack) {
		this.topicIdBack = topicIdBack;
	}
	@Override
	public QueryMethod getMethod() {
		
		return null;
	}

	@Override
	public Integer getUrl() {
		return 104113;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		articleListJson=buf.getString2("articleListJson");
		// ResLatestArticlesMessage uses these same two keys and differs from this class only in
		// the number its getUrl returns.
		topicIdBack=buf.getInt2("topicIdBack");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("articleListJson", articleListJson);
		buf.putInt("topicIdBack", topicIdBack);
	}
}
