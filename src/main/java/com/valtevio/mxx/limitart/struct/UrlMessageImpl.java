/*
 * Empty abstract layer over UrlMessage that the notice messages here extend.
 */
package com.valtevio.mxx.limitart.struct;

import com.valtevio.mxx.limitart.client.define.UrlMessage;

public abstract class UrlMessageImpl<T> extends UrlMessage<T>{
	
}
