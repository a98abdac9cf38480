/*
 * Response whose single field is the notice list as a JSON string, stored under the key
 * noticeListJson. This class does not parse that string.
 */
package com.valtevio.mxx.limitart.sysnotice.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 收到我的通知列表消息
 */
public class ResMyNoticeListMessage extends UrlMessageImpl<Integer> {
	/**
	 * 通知列表的json格式
	 */
	private String noticeListJson;

	public ResMyNoticeListMessage() {
	}

	public String getNoticeListJson() {
		return noticeListJson;
	}

	public void setNoticeListJson(String param) {
		this.noticeListJson = param;
	}

	/**
	 * Identified by an Integer code, like ResHasNewNoticeMessage, and getMethod returns null
	 * instead of a QueryMethod.
	 */
	@Override
	public Integer getUrl() {
		return 110101;
	}

	@Override
	public QueryMethod getMethod() {
		return null;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		noticeListJson = buf.getString2("noticeListJson");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("noticeListJson", noticeListJson);
	}
}
