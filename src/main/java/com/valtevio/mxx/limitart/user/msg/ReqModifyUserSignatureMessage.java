/*
 * Describes a POST request to /user/reqmodifyusersignature that carries one string, signature.
 * writeMessage puts it into the ConstraintMap and readMessage takes it back out, both under the
 * key "signature".
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqModifyUserSignatureMessage extends UrlMessageImpl<String> {
	private String signature;

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	@Override
	public QueryMethod getMethod() {
		return QueryMethod.POST;
	}

	@Override
	public String getUrl() {
		return "/user/reqmodifyusersignature";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		// The key must stay identical to the one in writeMessage, or reading a written map would
		// not recover the signature.
		signature = buf.getString2("signature");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("signature", signature);
	}
}
