/*
 * Response message that carries a topic list as one JSON string, identified by the integer url
 * 104105; writeMessage stores it in a ConstraintMap under "topicListJson" and readMessage reads
 * that key back, so both key strings must stay identical.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResTopicListMessage extends UrlMessageImpl<Integer> {

	private String topicListJson;
	public String getTopicListJson() {
		return topicListJson;
	}

	public void setTopicListJson(String topicListJson) {
		this.topicListJson = topicListJson;
	}

	@Override
	public QueryMethod getMethod() {
		return null;
	}

	@Override
	public Integer getUrl() {
		return 104105;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		topicListJson = buf.getString2("topicListJson");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("topicListJson", topicListJson);
	}

}
