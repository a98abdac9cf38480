/*
 * Holds one registration: id 111100 goes to the factory with ResIsOpenActivityMessage and
 * ResIsOpenActivityHandler, and no state is kept between calls.
 */
package com.valtevio.mxx.limitart.messagepool;

import com.valtevio.mxx.limitart.alipayred.handler.ResIsOpenActivityHandler;
import com.valtevio.mxx.limitart.alipayred.msg.ResIsOpenActivityMessage;
import com.valtevio.mxx.limitart.client.UrlMessageFactory;
import com.valtevio.mxx.limitart.client.define.IHttpMessagePool;

public class AlipayredMessagePool implements IHttpMessagePool {

	/**
	 * An exception from registerMsg propagates unchanged to the caller.
	 */
	public void register(UrlMessageFactory messageFactory) throws Exception {
		messageFactory.registerMsg(111100, ResIsOpenActivityMessage.class,
				ResIsOpenActivityHandler.class);
	}

}
