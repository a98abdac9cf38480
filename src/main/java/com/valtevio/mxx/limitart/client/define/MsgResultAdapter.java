/*
 * Makes onFail do nothing and isInterceptHandler return false, so only onSuccess is left to
 * implement.
 */
package com.valtevio.mxx.limitart.client.define;

public abstract class MsgResultAdapter extends IMsgResult {

	@Override
	public void onFail() {

	}

	@Override
	public boolean isInterceptHandler() {
		return false;
	}
}
