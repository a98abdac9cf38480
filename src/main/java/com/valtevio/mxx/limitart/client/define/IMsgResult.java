/*
 * Base result callback; onComplete does nothing here, so subclasses supply onSuccess, onFail and
 * isInterceptHandler and may override onComplete.
 */
package com.valtevio.mxx.limitart.client.define;

public  abstract class IMsgResult implements IMsgComplete {

	public abstract void onSuccess(byte[] content, UrlMessage<Integer> msg);

	public abstract void onFail();

	public  abstract boolean isInterceptHandler();

	@Override
	public void onComplete(boolean isSuccess, byte[] content, UrlMessage<Integer> msg) {
		
	}
	
}
