/*
 * Implements IHandler for ResSimilarUserMessage with an action that takes no steps, so the
 * activity and the message are ignored.
 */
package com.valtevio.mxx.limitart.user.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.user.msg.ResSimilarUserMessage;

public class ResSimilarUserHandler implements IHandler<ResSimilarUserMessage> {
	@Override
	public void action(Activity context, ResSimilarUserMessage msg) {

	}
}
