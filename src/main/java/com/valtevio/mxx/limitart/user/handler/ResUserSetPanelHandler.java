/*
 * Hands each ResUserSetPanelMessage to the resUserSetPanel method of the UserManager obtained from
 * MNGS.dataMng, passing only the message.
 */
package com.valtevio.mxx.limitart.user.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.msg.ResUserSetPanelMessage;

public class ResUserSetPanelHandler implements IHandler<ResUserSetPanelMessage> {
	@Override
	public void action(Activity context, ResUserSetPanelMessage msg) {
		// The activity is not passed on here, unlike the other delegating handlers.
		MNGS.dataMng(UserManager.class).resUserSetPanel(msg);
	}
}
