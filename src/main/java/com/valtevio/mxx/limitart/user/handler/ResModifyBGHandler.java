/*
 * Implements IHandler for ResModifyBGMessage with an action that takes no steps, so the activity
 * and the message are ignored.
 */
package com.valtevio.mxx.limitart.user.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.user.msg.ResModifyBGMessage;

public class ResModifyBGHandler implements IHandler<ResModifyBGMessage> {
	@Override
	public void action(Activity context, ResModifyBGMessage msg) {

	}
}
