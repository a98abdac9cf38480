/*
 * Implements IHandler for ResModifyHeadIconMessage with an action that takes no steps, so the
 * activity and the message are ignored.
 */
package com.valtevio.mxx.limitart.user.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.user.msg.ResModifyHeadIconMessage;

public class ResModifyHeadIconHandler implements IHandler<ResModifyHeadIconMessage> {
	@Override
	public void action(Activity context, ResModifyHeadIconMessage msg) {

	}
}
