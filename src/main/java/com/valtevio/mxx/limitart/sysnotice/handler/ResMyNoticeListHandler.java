/*
 * Handler for ResMyNoticeListMessage. Its action body is empty, so a received notice list is not
 * used here.
 */
package com.valtevio.mxx.limitart.sysnotice.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.sysnotice.msg.ResMyNoticeListMessage;

public class ResMyNoticeListHandler implements IHandler<ResMyNoticeListMessage> {
	@Override
	public void action(Activity activity, ResMyNoticeListMessage msg) {
	}

}
