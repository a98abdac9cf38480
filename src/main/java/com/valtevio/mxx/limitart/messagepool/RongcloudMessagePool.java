/*
 * Has register add a single entry to the factory, id 109100 with ResGetRongCloudTokenMessage and
 * ResGetRongCloudTokenHandler, and keeps no state.
 */
package com.valtevio.mxx.limitart.messagepool;

import com.valtevio.mxx.limitart.client.UrlMessageFactory;
import com.valtevio.mxx.limitart.client.define.IHttpMessagePool;
import com.valtevio.mxx.limitart.rongcloud.handler.ResGetRongCloudTokenHandler;
import com.valtevio.mxx.limitart.rongcloud.msg.ResGetRongCloudTokenMessage;

public class RongcloudMessagePool implements IHttpMessagePool {

	/**
	 * Exceptions from registerMsg are not caught and pass to the caller.
	 */
	public void register(UrlMessageFactory messageFactory) throws Exception {
		messageFactory.registerMsg(109100, ResGetRongCloudTokenMessage.class,
				ResGetRongCloudTokenHandler.class);

	}
}
