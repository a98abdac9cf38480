/*
 * Carries the hot topic list as a single JSON string, jsonData. getUrl returns a fixed Integer
 * rather than a path, and getMethod returns null. writeMessage and readMessage move the string
 * through a ConstraintMap under the key jsonData.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 返回热门话题
 */
public class ResHotTopicMessage extends UrlMessageImpl<Integer> {

	/**
	 * 热门话题列表json
	 */
	private String jsonData;

	public String getJsonData() {
		return jsonData;
	}

	public void setJsonData(String jsonData) {
		this.jsonData = jsonData;
	}

	@Override
	public QueryMethod getMethod() {
		
		return null;
	}

	@Override
	public Integer getUrl() {
		return 104120;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		jsonData=buf.getString2("jsonData");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("jsonData", jsonData);
	}
}
