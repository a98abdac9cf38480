/*
 * Describes a POST request to /user/reqconcernlist that carries one int, pageIndex, stored and
 * loaded under the key "pageIndex". It has the same shape as ReqConcernedListMessage and differs
 * only in URL.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqConcernListMessage extends UrlMessageImpl<String> {
	private int pageIndex;

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	@Override
	public QueryMethod getMethod() {
		return QueryMethod.POST;
	}

	@Override
	public String getUrl() {
		return "/user/reqconcernlist";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		// The key must stay identical to the one in writeMessage so the page index survives a
		// write and read pair.
		pageIndex = buf.getInt2("pageIndex");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putInt("pageIndex", pageIndex);
	}
}
