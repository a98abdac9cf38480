/*
 * POST request for the user's notices, carrying only the start index that
 * SysNoticeManager.reqMyNoticeList sets.
 */
package com.valtevio.mxx.limitart.sysnotice.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 加载我的通知列表
 */
public class ReqMyNoticeListMessage extends UrlMessageImpl<String> {
	/**
	 * 检索开始的下标
	 */
	private int start;

	public ReqMyNoticeListMessage() {
	}

	public int getStart() {
		return start;
	}

	public void setStart(int param) {
		this.start = param;
	}

	@Override
	public String getUrl() {
		return "/sysnotice/reqmynoticelist";
	}

	@Override
	public QueryMethod getMethod() {
		return QueryMethod.POST;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		start = buf.getInt2("start");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		// Sends 0 unless setStart was called, since an int field defaults to zero.
		buf.putInt("start", start);
	}
}
