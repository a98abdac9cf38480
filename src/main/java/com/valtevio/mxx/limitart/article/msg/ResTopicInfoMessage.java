/*
 * Response message that carries a single topic as a JSON string, identified by the integer url
 * 104106; writeMessage puts the string into a ConstraintMap under "topicJson" and readMessage
 * takes it back from that same key.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResTopicInfoMessage extends UrlMessageImpl<Integer> {
	private String topicJson;
	public String getTopicJson() {
		return topicJson;
	}

	public void setTopicJson(String topicJson) {
		this.topicJson = topicJson;
	}

	@Override
	public QueryMethod getMethod() {
		return null;
	}

	@Override
	public Integer getUrl() {
		return 104106;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		topicJson = buf.getString2("topicJson");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("topicJson", topicJson);
	}

}
