/*
 * Describes a GET request to the activity-topic path that carries no body fields. Both readMessage
 * and writeMessage leave the map untouched.
 */
package com.valtevio.mxx.limitart.activity.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqActivityTopicMessage extends UrlMessageImpl<String> {

	@Override
	public QueryMethod getMethod() {
		return QueryMethod.GET;
	}

	@Override
	public String getUrl() {
		return "/activity/reqactivitytopic";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
	}

	/**
	 * Sends an empty body because the request has no parameters.
	 */
	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
	}

}
