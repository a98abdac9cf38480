/*
 * Implements IHandler for ResNormalHandlerResultMessage with an action that takes no steps, so the
 * activity and the message are both ignored.
 */
package com.valtevio.mxx.limitart.user.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.user.msg.ResNormalHandlerResultMessage;

public class ResNormalHandlerResultHandler implements IHandler<ResNormalHandlerResultMessage> {
	@Override
	public void action(Activity context, ResNormalHandlerResultMessage msg) {

	}
}
