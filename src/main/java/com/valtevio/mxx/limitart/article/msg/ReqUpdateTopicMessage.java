/*
 * Describes a POST request that updates a topic, carrying the topic's int id and a new
 * introduction text. writeMessage stores both values in a ConstraintMap and readMessage reads them
 * back under the same keys.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 请求更新话题
 */
public class ReqUpdateTopicMessage extends UrlMessageImpl<String> {

	/**
	 * 话题id
	 */
	private int topicId;

	/**
	 * 话题介绍
	 */
	private String topicIntro;
	
	public int getTopicId() {
		return topicId;
	}

	public void setTopicId(int topicId) {
		this.topicId = topicId;
	}

	public String getTopicIntro() {
		return topicIntro;
	}

	public void setTopicIntro(String topicIntro) {
		this.topicIntro = topicIntro;
	}

	@Override
	public QueryMethod getMethod() {
		
		return QueryMethod.POST;
	}

	@Override
	public String getUrl() {
		
		return "/article/requpdatetopic";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		topicId=buf.getInt2("topicId");
		topicIntro=buf.getString2("topicIntro");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putInt("topicId", topicId);
		// topicIntro is a reference field with no default value, so it is still null here unless
		// setTopicIntro ran before writeMessage.
		buf.putString("topicIntro", topicIntro);
	}
}
