/*
 * Registers one response type with the factory, id 105100 with ResTrivePictureMessage and
 * ResTrivePictureHandler, using no fields of its own.
 */
package com.valtevio.mxx.limitart.messagepool;

import com.valtevio.mxx.limitart.client.UrlMessageFactory;
import com.valtevio.mxx.limitart.client.define.IHttpMessagePool;
import com.valtevio.mxx.limitart.pic.handler.ResTrivePictureHandler;
import com.valtevio.mxx.limitart.pic.msg.ResTrivePictureMessage;

/**
 * 图像模块
 */
public class PicMessagePool implements IHttpMessagePool {

	/**
	 * A failing registerMsg call propagates out of register unchanged.
	 */
	public void register(UrlMessageFactory messageFactory) throws Exception {
		messageFactory.registerMsg(105100, ResTrivePictureMessage.class,
				ResTrivePictureHandler.class);
		
	}

}
