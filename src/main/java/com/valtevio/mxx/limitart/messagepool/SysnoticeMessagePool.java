/*
 * Registers the two notice responses, ids 110101 and 110102, each pairing a message class with a
 * handler class on the factory passed to register.
 */
package com.valtevio.mxx.limitart.messagepool;

import com.valtevio.mxx.limitart.client.UrlMessageFactory;
import com.valtevio.mxx.limitart.client.define.IHttpMessagePool;
import com.valtevio.mxx.limitart.sysnotice.handler.ResHasNewNoticeHandler;
import com.valtevio.mxx.limitart.sysnotice.handler.ResMyNoticeListHandler;
import com.valtevio.mxx.limitart.sysnotice.msg.ResHasNewNoticeMessage;
import com.valtevio.mxx.limitart.sysnotice.msg.ResMyNoticeListMessage;

/**
 * 系统通知模块
 */
public class SysnoticeMessagePool implements IHttpMessagePool {

	/**
	 * The ids here start at 110101, not 110100, and the call order means 110102 is registered only
	 * if 110101 did not throw.
	 */
	public void register(UrlMessageFactory messageFactory) throws Exception {
		messageFactory.registerMsg(110101, ResMyNoticeListMessage.class,
				ResMyNoticeListHandler.class);
		messageFactory.registerMsg(110102, ResHasNewNoticeMessage.class,
				ResHasNewNoticeHandler.class);
	}
}
