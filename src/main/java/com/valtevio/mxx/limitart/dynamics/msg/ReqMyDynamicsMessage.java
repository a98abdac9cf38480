/*
 * Request for one page of the user's dynamics, sent as a POST to a fixed path. writeMessage puts
 * start and queryType into the ConstraintMap under the same keys that readMessage reads back, so
 * the two key sets must stay in step.
 */
package com.valtevio.mxx.limitart.dynamics.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqMyDynamicsMessage extends UrlMessageImpl<String> {
	/**
	 * Page index; the fragment sends 0 for the first page and adds one for each load-more.
	 */
	private int start;
	private int queryType;

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getQueryType() {
		return queryType;
	}

	public void setQueryType(int queryType) {
		this.queryType = queryType;
	}

	@Override
	public QueryMethod getMethod() {
		return QueryMethod.POST;
	}

	@Override
	public String getUrl() {
		return "/dynamics/reqmydynamics";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		start = buf.getInt2("start");
		queryType = buf.getInt2("queryType");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putInt("start", start);
		buf.putInt("queryType", queryType);
	}
}
