/*
 * Response message with a single string field, activityList. It is identified by the integer code
 * 112100 rather than a URL path, and getMethod returns null.
 */
package com.valtevio.mxx.limitart.activity.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResActivityListMessage extends UrlMessageImpl<Integer> {
	private String activityList;

	public String getActivityList() {
		return activityList;
	}

	public void setActivityList(String activityList) {
		this.activityList = activityList;
	}

	@Override
	public QueryMethod getMethod() {
		return null;
	}

	@Override
	public Integer getUrl() {
		return 112100;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		// Reads with getString2 under the same "activityList" key that writeMessage stores with
		// putString, so the two stay paired.
		this.activityList=buf.getString2("activityList");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("activityList", activityList);
	}

}
