/*
 * Carries a list of matched tags as one JSON string, tagJson. getUrl returns a fixed Integer and
 * getMethod returns null. The string passes through a ConstraintMap under the key tagJson in both
 * writeMessage and readMessage.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 返回模糊匹配标签列表
 */
public class ResMatchTagsMessage extends UrlMessageImpl<Integer> {

	/**
	 * 标签列表json
	 */
	private String tagJson;

	public String getTagJson() {
		return tagJson;
	}

	public void setTagJson(String tagJson) {
		this.tagJson = tagJson;
	}

	@Override
	public QueryMethod getMethod() {
		
		return null;
	}

	@Override
	public Integer getUrl() {
		return 104107;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		tagJson=buf.getString2("tagJson");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("tagJson", tagJson);
	}
}
