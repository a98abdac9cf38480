/*
 * Response that carries the dynamics list as one JSON string; readMessage and writeMessage move it
 * under the key dynamicsJson, and getUrl identifies the message by an Integer code rather than a
 * path.
 */
package com.valtevio.mxx.limitart.dynamics.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResMyDynamicsMessage extends UrlMessageImpl<Integer> {
	/**
	 * The fragment treats a null or empty value as a page with no entries.
	 */
	private String dynamicsJson;

	public String getDynamicsJson() {
		return dynamicsJson;
	}

	public void setDynamicsJson(String dynamicsJson) {
		this.dynamicsJson = dynamicsJson;
	}

	@Override
	public QueryMethod getMethod() {
		return null;
	}

	@Override
	public Integer getUrl() {
		return 108100;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		dynamicsJson = buf.getString2("dynamicsJson");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("dynamicsJson", dynamicsJson);
	}
}
