/*
 * Carries a list of the latest articles as a JSON string, plus topicIdBack, the topic id the list
 * was requested with. getUrl returns a fixed Integer and getMethod returns null. The fields go
 * into and out of a ConstraintMap under keys equal to their names.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 返回最新文章列表
 */
public class ResLatestArticlesMessage extends UrlMessageImpl<Integer> {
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
		return 104101;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		articleListJson=buf.getString2("articleListJson");
		// The reads follow the same order as the puts in writeMessage, but each value is looked up
		// by its key, so reordering these lines changes nothing.
		topicIdBack=buf.getInt2("topicIdBack");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("articleListJson", articleListJson);
		buf.putInt("topicIdBack", topicIdBack);
	}
}
