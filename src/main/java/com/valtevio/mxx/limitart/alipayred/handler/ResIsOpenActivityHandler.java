/*
 * Handler bound through IHandler to the activity-open response type. action receives the calling
 * activity and the parsed ResIsOpenActivityMessage.
 */
package com.valtevio.mxx.limitart.alipayred.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.alipayred.msg.ResIsOpenActivityMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

public class ResIsOpenActivityHandler implements IHandler<ResIsOpenActivityMessage> {
    @Override
    public void action(Activity activity, ResIsOpenActivityMessage msg) {
    }
}
