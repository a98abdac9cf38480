/*
 * Implements IHttpMessagePool with an empty register, so passing this pool to a factory registers
 * no ids.
 */
package com.valtevio.mxx.limitart.messagepool;

import com.valtevio.mxx.limitart.client.UrlMessageFactory;
import com.valtevio.mxx.limitart.client.define.IHttpMessagePool;

/**
 * 推送
 */
public class GetuiMessagePool implements IHttpMessagePool {

	public void register(UrlMessageFactory messageFactory) throws Exception {

	}

}
