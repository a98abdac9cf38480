/*
 * Carries the result of adding a topic, which is the new topic's int id. Unlike the request
 * classes it is parameterised with Integer, so getUrl returns a fixed number instead of a path,
 * and getMethod returns null.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 返回添加话题结果
 */
public class ResAddTopicMessage extends UrlMessageImpl<Integer> {

	/**
	 * 话题id
	 */
	private int topicId;

	public int getTopicId() {
		return topicId;
	}

	public void setTopicId(int topicId) {
		this.topicId = topicId;
	}

	@Override
	public QueryMethod getMethod() {
		
		return null;
	}

	@Override
	public Integer getUrl() {
		
		return 104126;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		topicId=buf.getInt2("topicId");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putInt("topicId", topicId);
	}

}
