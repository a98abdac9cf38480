/*
 * Registers two response types with a UrlMessageFactory through the single register method of
 * IHttpMessagePool, passing for each one an integer id, a message class and a handler class.
 */
package com.valtevio.mxx.limitart.messagepool;

import com.valtevio.mxx.limitart.activity.handler.ResActivityListHandler;
import com.valtevio.mxx.limitart.activity.handler.ResActivityTopicHandler;
import com.valtevio.mxx.limitart.activity.msg.ResActivityListMessage;
import com.valtevio.mxx.limitart.activity.msg.ResActivityTopicMessage;
import com.valtevio.mxx.limitart.client.UrlMessageFactory;
import com.valtevio.mxx.limitart.client.define.IHttpMessagePool;

/**
 * 活动模块消息池
 */
public class ActivityMessagePool implements IHttpMessagePool {

	/**
	 * The calls run in order and nothing is caught, so if the 112100 call throws, 112101 is never
	 * registered and the exception reaches the caller.
	 */
	public void register(UrlMessageFactory messageFactory) throws Exception {
		messageFactory.registerMsg(112100, ResActivityListMessage.class,
				ResActivityListHandler.class);

		messageFactory.registerMsg(112101, ResActivityTopicMessage.class,
				ResActivityTopicHandler.class);

	}
}
