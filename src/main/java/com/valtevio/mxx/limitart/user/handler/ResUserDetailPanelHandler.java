/*
 * Hands each ResUserDetailPanelMessage, together with the activity, to the resUserDetail method of
 * the UserManager obtained from MNGS.dataMng, doing no work of its own.
 */
package com.valtevio.mxx.limitart.user.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.msg.ResUserDetailPanelMessage;

public class ResUserDetailPanelHandler implements IHandler<ResUserDetailPanelMessage> {
	@Override
	public void action(Activity context, ResUserDetailPanelMessage msg) {
		MNGS.dataMng(UserManager.class).resUserDetail(context, msg);
	}
}
