/*
 * Describes a POST request to /user/reqadvise that carries one string, content. writeMessage puts
 * it into the ConstraintMap and readMessage takes it back out, both under the key "content".
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqAdviseMessage extends UrlMessageImpl<String> {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public QueryMethod getMethod() {
		return QueryMethod.POST;
	}

	@Override
	public String getUrl() {
		return "/user/reqadvise";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		// The key must stay identical to the one in writeMessage so the value survives a write and
		// read pair.
		content = buf.getString2("content");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("content", content);
	}
}
