/*
 * Implements IHandler for ResRecommendUserMessage with an action that takes no steps, so the
 * activity and the message are ignored.
 */
package com.valtevio.mxx.limitart.user.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.user.msg.ResRecommendUserMessage;

public class ResRecommendUserHandler implements IHandler<ResRecommendUserMessage> {
	@Override
	public void action(Activity context, ResRecommendUserMessage msg) {

	}
}
