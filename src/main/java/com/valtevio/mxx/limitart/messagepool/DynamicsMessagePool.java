/*
 * Gives the factory one entry, id 108100, binding ResMyDynamicsMessage to ResMyDynamicsHandler
 * through the register method of IHttpMessagePool.
 */
package com.valtevio.mxx.limitart.messagepool;

import com.valtevio.mxx.limitart.client.UrlMessageFactory;
import com.valtevio.mxx.limitart.client.define.IHttpMessagePool;
import com.valtevio.mxx.limitart.dynamics.handler.ResMyDynamicsHandler;
import com.valtevio.mxx.limitart.dynamics.msg.ResMyDynamicsMessage;

/**
 * 动态模块
 */
public class DynamicsMessagePool implements IHttpMessagePool {

	/**
	 * Nothing here is caught, so an exception from registerMsg reaches the caller.
	 */
	public void register(UrlMessageFactory messageFactory) throws Exception {
		messageFactory.registerMsg(108100, ResMyDynamicsMessage.class,
				ResMyDynamicsHandler.class);
	}
}
