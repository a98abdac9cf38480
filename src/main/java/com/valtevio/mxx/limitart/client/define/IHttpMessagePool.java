/*
 * Implemented by classes found in the package scan; register adds their codes to the factory.
 */
package com.valtevio.mxx.limitart.client.define;

import com.valtevio.mxx.limitart.client.UrlMessageFactory;

public interface IHttpMessagePool {
	void register(UrlMessageFactory messagePool) throws Exception;
}
