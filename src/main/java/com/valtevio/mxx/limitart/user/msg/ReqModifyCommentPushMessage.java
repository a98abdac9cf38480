/*
 * Describes a POST request to /user/reqmodifycommentpush that carries one int, toggle, written and
 * read under the key "toggle". It has the same shape as ReqModifyLikePushMessage and differs only
 * in URL.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqModifyCommentPushMessage extends UrlMessageImpl<String> {
	private int toggle;

	public int getToggle() {
		return toggle;
	}

	public void setToggle(int toggle) {
		this.toggle = toggle;
	}

	@Override
	public QueryMethod getMethod() {
		return QueryMethod.POST;
	}

	@Override
	public String getUrl() {
		return "/user/reqmodifycommentpush";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		// The key must stay identical to the one in writeMessage so the toggle value survives a
		// write and read pair.
		toggle = buf.getInt2("toggle");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putInt("toggle", toggle);
	}
}
