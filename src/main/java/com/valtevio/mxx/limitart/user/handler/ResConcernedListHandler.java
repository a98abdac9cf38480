/*
 * Routes each ResConcernedListMessage to the UserManager obtained from MNGS.dataMng, passing the
 * activity and the message unchanged to its resConcernedList method; the handler does no other
 * work.
 */
package com.valtevio.mxx.limitart.user.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.msg.ResConcernedListMessage;

public class ResConcernedListHandler implements IHandler<ResConcernedListMessage> {
	@Override
	public void action(Activity context, ResConcernedListMessage msg) {
		MNGS.dataMng(UserManager.class).resConcernedList(context, msg);
	}
}
