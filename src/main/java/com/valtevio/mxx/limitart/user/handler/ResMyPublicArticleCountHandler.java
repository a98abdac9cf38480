/*
 * Implements IHandler for ResMyPublicArticleCountMessage with an action that takes no steps, so
 * the activity and the message are both ignored.
 */
package com.valtevio.mxx.limitart.user.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.user.msg.ResMyPublicArticleCountMessage;

public class ResMyPublicArticleCountHandler implements IHandler<ResMyPublicArticleCountMessage> {
	@Override
	public void action(Activity context, ResMyPublicArticleCountMessage msg) {

	}
}
