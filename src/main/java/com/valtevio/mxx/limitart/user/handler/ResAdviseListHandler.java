/*
 * Implements IHandler for ResAdviseListMessage with an action that takes no steps, so both the
 * activity and the message go unused.
 */
package com.valtevio.mxx.limitart.user.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.user.msg.ResAdviseListMessage;

public class ResAdviseListHandler implements IHandler<ResAdviseListMessage> {
	@Override
	public void action(Activity context, ResAdviseListMessage msg) {

	}
}
