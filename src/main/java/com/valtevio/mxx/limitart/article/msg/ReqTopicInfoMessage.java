/*
 * Describes a POST request for the details of one topic, identified by a single int topicId.
 * writeMessage stores that id in a ConstraintMap under the key topicId and readMessage reads it
 * back under the same key. An id that was never set stays at the int default of 0.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 获取话题详情
 */
public class ReqTopicInfoMessage extends UrlMessageImpl<String> {

	/**
	 * 话题ID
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
		
		return QueryMethod.POST;
	}

	@Override
	public String getUrl() {
		
		return "/article/reqtopicinfo";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		topicId=buf.getInt2("topicId");
	}

	@Override
	public void writeMessage(ConstraintMap buff) throws Exception {
		buff.putInt("topicId", topicId);
	}
}
