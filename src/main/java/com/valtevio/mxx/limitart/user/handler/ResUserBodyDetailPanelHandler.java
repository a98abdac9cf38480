/*
 * Hands each ResUserBodyDetailPanelMessage, together with the activity, to the updateBodyUi method
 * of the UserManager obtained from MNGS.dataMng, whose method name differs in form from the
 * message name.
 */
package com.valtevio.mxx.limitart.user.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.msg.ResUserBodyDetailPanelMessage;

public class ResUserBodyDetailPanelHandler implements IHandler<ResUserBodyDetailPanelMessage> {
	@Override
	public void action(Activity context, ResUserBodyDetailPanelMessage msg) {
		MNGS.dataMng(UserManager.class).updateBodyUi(context, msg);
	}
}
