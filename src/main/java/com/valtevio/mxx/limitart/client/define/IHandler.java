/*
 * Acts on a message of type T for an activity; the factory keeps one handler per code.
 */
package com.valtevio.mxx.limitart.client.define;

import android.app.Activity;

public interface IHandler<T extends UrlMessage<Integer>> {
	void action(Activity activity, T msg);
}
