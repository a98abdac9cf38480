/*
 * Carries a body-comparison detail as one JSON string, compareJsonData. getUrl returns a fixed
 * Integer instead of a path, and getMethod returns null. The string is written to and read from a
 * ConstraintMap under a key equal to the field name.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 返回身材比较详细
 */
public class ResBodyCompareDetailMessage extends UrlMessageImpl<Integer> {

	/**
	 * 身材比较详细json
	 */
	private String compareJsonData;

	public String getCompareJsonData() {
		return compareJsonData;
	}

	public void setCompareJsonData(String compareJsonData) {
		this.compareJsonData = compareJsonData;
	}

	@Override
	public QueryMethod getMethod() {
		
		return null;
	}

	@Override
	public Integer getUrl() {
		return 104122;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		compareJsonData=buf.getString2("compareJsonData");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("compareJsonData", compareJsonData);
	}
}
