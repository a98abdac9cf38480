/*
 * Builds the two dynamics-related request messages and hands each one to the shared AppClient
 * singleton, along with the calling activity and the caller's IMsgResult callback.
 */
package com.valtevio.mxx.limitart.dynamics;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.define.BaseDataManager;
import com.valtevio.mxx.limitart.dynamics.msg.ReqMyDynamicsMessage;
import com.valtevio.mxx.limitart.sysnotice.msg.ReqHasNewNoticeMessage;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;

public class DynamicsManager extends BaseDataManager {
	/**
	 * start is the page index the fragment passes in, with 0 for the first page; the refresh
	 * layout goes to sendMessage along with the callback.
	 */
	public void reqMyDynamics(Activity activity, int start, int queryType, PullToRefreshLayout pullToRefreshLayout, IMsgResult m) {
		ReqMyDynamicsMessage msg = new ReqMyDynamicsMessage();
		msg.setStart(start);
		msg.setQueryType(queryType);
		AppClient.getInstance().sendMessage(activity, msg, pullToRefreshLayout, m);
	}

	/**
	 * The notice request sets no fields, so only the activity and callback vary per call.
	 */
	public void reqHasNewNotice(Activity activity, IMsgResult m) {
		ReqHasNewNoticeMessage msg = new ReqHasNewNoticeMessage();
		AppClient.getInstance().sendMessage(activity, msg, m);

	}

}
