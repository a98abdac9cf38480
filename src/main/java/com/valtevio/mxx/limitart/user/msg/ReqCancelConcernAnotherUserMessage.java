/*
 * Describes a POST request to /user/reqcancelconcernanotheruser carrying one long,
 * concernedAccountId, under the same ConstraintMap key in both writeMessage and readMessage. Its
 * field, key and serialization match ReqConcernAnotherUserMessage; only the URL differs.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqCancelConcernAnotherUserMessage extends UrlMessageImpl<String> {
	private long concernedAccountId;

	public long getConcernedAccountId() {
		return concernedAccountId;
	}

	public void setConcernedAccountId(long concernedAccountId) {
		this.concernedAccountId = concernedAccountId;
	}

	@Override
	public QueryMethod getMethod() {
		return QueryMethod.POST;
	}

	@Override
	public String getUrl() {
		return "/user/reqcancelconcernanotheruser";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		// Read with getLong2 to match the putLong in writeMessage; mixing int and long accessors
		// for this key would break the pairing.
		concernedAccountId = buf.getLong2("concernedAccountId");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putLong("concernedAccountId", concernedAccountId);
	}
}
