/*
 * POST request to the has-new-notice path, with no parameters.
 */
package com.valtevio.mxx.limitart.sysnotice.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 是否有新的消息
 */
public class ReqHasNewNoticeMessage extends UrlMessageImpl<String> {

	@Override
	public String getUrl() {
		return "/sysnotice/reqhasnewnotice";
	}

	@Override
	public QueryMethod getMethod() {
		return QueryMethod.POST;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
	}

	/**
	 * writeMessage puts nothing into the buffer and readMessage reads nothing, so the request body
	 * carries no fields.
	 */
	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
	}

}
