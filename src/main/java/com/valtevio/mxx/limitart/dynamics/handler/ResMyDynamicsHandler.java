/*
 * Implements IHandler for ResMyDynamicsMessage; action receives the calling activity and the
 * decoded response.
 */
package com.valtevio.mxx.limitart.dynamics.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.dynamics.msg.ResMyDynamicsMessage;

public class ResMyDynamicsHandler implements IHandler<ResMyDynamicsMessage> {

	@Override
	public void action(Activity activity, ResMyDynamicsMessage t) {

	}

}
