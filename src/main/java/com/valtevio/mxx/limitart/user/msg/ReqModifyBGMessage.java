/*
 * Describes a POST request to /user/reqmodifybg. Its readMessage and writeMessage leave the
 * ConstraintMap untouched, so this class adds no fields of its own to the request.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqModifyBGMessage extends UrlMessageImpl<String> {
	@Override
	public QueryMethod getMethod() {
		return QueryMethod.POST;
	}

	@Override
	public String getUrl() {
		return "/user/reqmodifybg";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
	}
}
