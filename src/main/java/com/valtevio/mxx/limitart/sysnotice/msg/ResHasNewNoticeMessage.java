/*
 * Response holding the number of new notices, read from and written to the buffer under the key
 * newCount.
 */
package com.valtevio.mxx.limitart.sysnotice.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 是否有新的消息
 */
public class ResHasNewNoticeMessage extends UrlMessageImpl<Integer> {
	/**
	 * 新消息的数量
	 */
	private int newCount;

	public ResHasNewNoticeMessage() {
	}

	public int getNewCount() {
		return newCount;
	}

	public void setNewCount(int param) {
		this.newCount = param;
	}

	/**
	 * Unlike the requests, this message is identified by an Integer code rather than a path, and
	 * getMethod returns null.
	 */
	@Override
	public Integer getUrl() {
		return 110102;
	}

	@Override
	public QueryMethod getMethod() {
		return null;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		newCount = buf.getInt2("newCount");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putInt("newCount", newCount);
	}
}
