/*
 * Describes a POST request to /user/reqmodifyusernickname that carries one string, nickName.
 * writeMessage puts it into the ConstraintMap and readMessage takes it back out, both under the
 * key "nickName".
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqModifyUserNicknameMessage extends UrlMessageImpl<String> {
	private String nickName;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	@Override
	public QueryMethod getMethod() {
		return QueryMethod.POST;
	}

	@Override
	public String getUrl() {
		return "/user/reqmodifyusernickname";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		// The key is case-sensitive text and must match writeMessage exactly, including the
		// capital N, for the value to round-trip.
		nickName = buf.getString2("nickName");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("nickName", nickName);
	}
}
