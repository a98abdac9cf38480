package com.valtevio.mxx.limitart.sysnotice;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.define.BaseDataManager;
import com.valtevio.mxx.limitart.sysnotice.msg.ReqMarkDeleteMessage;
import com.valtevio.mxx.limitart.sysnotice.msg.ReqMarkReadMessage;
import com.valtevio.mxx.limitart.sysnotice.msg.ReqMyNoticeListMessage;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;

/**
 * 系统信息管理
 *
 */
public class SysNoticeManager extends BaseDataManager {
	/**
	 * 加载我的消息列表
	 *
	 * @param aty 引用
	 * @param start 检索下标
	 * @param plLinearLayout	加载更多组件
	 * @param listener 监听回调
	 */
	public void reqMyNoticeList(Activity aty, int start, PullToRefreshLayout plLinearLayout, IMsgResult listener) {
		// start is the index the list is fetched from, so passing the current item count loads the
		// next page.
		ReqMyNoticeListMessage message = new ReqMyNoticeListMessage();
		message.setStart(start);
		// The refresh layout goes along with the message, unlike the mark calls below, which pass
		// only a listener.
		AppClient.getInstance().sendMessage(aty, message, plLinearLayout, listener);
	}

	/**
	 * 标记消息为已读
	 *
	 * @param aty 引用
	 * @param noticeId	消息id
	 * @param listener 监听
	 */
	public void reqMarkRead(Activity aty, int noticeId, IMsgResult listener) {
		ReqMarkReadMessage message = new ReqMarkReadMessage();
		message.setNoticeId(noticeId);
		// Only the notice id is sent; the result reaches the caller through listener.
		AppClient.getInstance().sendMessage(aty, message, listener);
	}

	/**
	 * 标记消息为删除
	 *
	 * @param aty 引用
	 * @param noticeId	消息id
	 * @param listener 监听
	 */
	public void reqMarkDelete(Activity aty, int noticeId, IMsgResult listener) {
		ReqMarkDeleteMessage message = new ReqMarkDeleteMessage();
		message.setNoticeId(noticeId);
		// Same shape as reqMarkRead; only the path of the message differs.
		AppClient.getInstance().sendMessage(aty, message, listener);
	}

	
}
