/*
 * Implements IHandler for ResOtherConcernListMessage with an action that takes no steps, so the
 * activity and the message are ignored.
 */
package com.valtevio.mxx.limitart.user.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.user.msg.ResOtherConcernListMessage;

public class ResOtherConcernListHandler implements IHandler<ResOtherConcernListMessage> {
	@Override
	public void action(Activity context, ResOtherConcernListMessage msg) {

	}
}
