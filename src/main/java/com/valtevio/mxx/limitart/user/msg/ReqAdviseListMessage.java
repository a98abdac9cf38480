/*
 * Describes a POST request to /user/reqadviselist that carries one int, start. writeMessage stores
 * it in the ConstraintMap and readMessage loads it back, both under the key "start".
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqAdviseListMessage extends UrlMessageImpl<String> {
	private int start;

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	@Override
	public QueryMethod getMethod() {
		return QueryMethod.POST;
	}

	@Override
	public String getUrl() {
		return "/user/reqadviselist";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		// This key must match the one used in writeMessage, or a write followed by a read loses
		// the value.
		start = buf.getInt2("start");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putInt("start", start);
	}
}
