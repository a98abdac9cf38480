/*
 * Supplies the factory with two entries, ids 103100 and 103101, each tying a message class to a
 * handler class. The class keeps no state, so calling register is its whole job.
 */
package com.valtevio.mxx.limitart.messagepool;

import com.valtevio.mxx.limitart.advertisement.handler.ResMainAdvertisementDetailInfoHandler;
import com.valtevio.mxx.limitart.advertisement.handler.ResMainAdvertisementInfoHandler;
import com.valtevio.mxx.limitart.advertisement.msg.ResMainAdvertisementDetailInfoMessage;
import com.valtevio.mxx.limitart.advertisement.msg.ResMainAdvertisementInfoMessage;
import com.valtevio.mxx.limitart.client.UrlMessageFactory;
import com.valtevio.mxx.limitart.client.define.IHttpMessagePool;

/**
 * 广告页面
 */
public class AdvertisementMessagePool implements IHttpMessagePool {

	/**
	 * Neither call is wrapped in a try, so an exception from registerMsg passes straight up to
	 * whoever invoked register.
	 */
	public void register(UrlMessageFactory messageFactory) throws Exception {
		messageFactory.registerMsg(103100, ResMainAdvertisementInfoMessage.class,
				ResMainAdvertisementInfoHandler.class);

		// This entry comes second, so it is reached only after the 103100 registration returned
		// normally.
		messageFactory.registerMsg(103101, ResMainAdvertisementDetailInfoMessage.class,
				ResMainAdvertisementDetailInfoHandler.class);

	}
}
