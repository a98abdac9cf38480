/*
 * Handler bound to ResHasNewNoticeMessage. Its action body is empty, so receiving that message
 * changes nothing here.
 */
package com.valtevio.mxx.limitart.sysnotice.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.sysnotice.msg.ResHasNewNoticeMessage;

/**
 * 收到了新的通知
 * 
 */
public class ResHasNewNoticeHandler implements IHandler<ResHasNewNoticeMessage> {

	@Override
	public void action(Activity activity, ResHasNewNoticeMessage msg) {
	}

}
