/*
 * Registers the version module's only response: id 107100 is paired with ResVersionMessage for
 * decoding and ResVersionHandler for handling in the factory passed to register.
 */
package com.valtevio.mxx.limitart.messagepool;

import com.valtevio.mxx.limitart.client.UrlMessageFactory;
import com.valtevio.mxx.limitart.client.define.IHttpMessagePool;
import com.valtevio.mxx.limitart.version.handler.ResVersionHandler;
import com.valtevio.mxx.limitart.version.msg.ResVersionMessage;

/**
 * 版本模块消息池
 */
public class VersionMessagePool implements IHttpMessagePool {

	public void register(UrlMessageFactory messageFactory) throws Exception {
		messageFactory.registerMsg(107100, ResVersionMessage.class,
				ResVersionHandler.class);
	}
}
