/*
 * Routes each ResConcernListMessage to the UserManager obtained from MNGS.dataMng, passing the
 * activity and the message unchanged to its resConcernList method; the handler does no other work.
 */
package com.valtevio.mxx.limitart.user.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.msg.ResConcernListMessage;

public class ResConcernListHandler implements IHandler<ResConcernListMessage> {
	@Override
	public void action(Activity context, ResConcernListMessage msg) {
		MNGS.dataMng(UserManager.class).resConcernList(context, msg);
	}
}
