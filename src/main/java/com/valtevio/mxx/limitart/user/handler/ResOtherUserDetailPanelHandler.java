/*
 * Hands each ResOtherUserDetailPanelMessage, together with the activity, to the resOtherUserDetail
 * method of the UserManager obtained from MNGS.dataMng; the method name drops the "Panel" part of
 * the message name.
 */
package com.valtevio.mxx.limitart.user.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.msg.ResOtherUserDetailPanelMessage;

public class ResOtherUserDetailPanelHandler implements IHandler<ResOtherUserDetailPanelMessage> {
	@Override
	public void action(Activity context, ResOtherUserDetailPanelMessage msg) {
		MNGS.dataMng(UserManager.class).resOtherUserDetail(context, msg);
	}
}
