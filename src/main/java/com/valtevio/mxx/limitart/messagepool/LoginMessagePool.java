/*
 * Registers four login responses with the factory, ids 101100, 101101, 101102 and 101104, each as
 * a message class with its handler class. The calls run top to bottom with no catch, so one that
 * throws stops the rest.
 */
package com.valtevio.mxx.limitart.messagepool;

import com.valtevio.mxx.limitart.client.UrlMessageFactory;
import com.valtevio.mxx.limitart.client.define.IHttpMessagePool;
import com.valtevio.mxx.limitart.login.handler.ResLoginSeccessServer2Client100Handler;
import com.valtevio.mxx.limitart.login.handler.ResLoginSeccessServer2ClientHandler;
import com.valtevio.mxx.limitart.login.handler.ResNoticeReLoginServer2ClientHandler;
import com.valtevio.mxx.limitart.login.handler.ResUsernameExistServer2ClientHandler;
import com.valtevio.mxx.limitart.login.msg.ResLoginSeccessServer2Client100Message;
import com.valtevio.mxx.limitart.login.msg.ResLoginSeccessServer2ClientMessage;
import com.valtevio.mxx.limitart.login.msg.ResNoticeReLoginServer2ClientMessage;
import com.valtevio.mxx.limitart.login.msg.ResUsernameExistServer2ClientMessage;

public class LoginMessagePool implements IHttpMessagePool {

	public void register(UrlMessageFactory messageFactory) throws Exception {
		// 101100 and 101101 pair two variants of the login-success message, the second with the
		// 100 suffix on both its message and handler class names.
		messageFactory.registerMsg(101100, ResLoginSeccessServer2ClientMessage.class,
				ResLoginSeccessServer2ClientHandler.class);
		messageFactory.registerMsg(101101, ResLoginSeccessServer2Client100Message.class,
				ResLoginSeccessServer2Client100Handler.class);
		// 101102 registers the re-login notice between the success variants and the username
		// check.
		messageFactory.registerMsg(101102, ResNoticeReLoginServer2ClientMessage.class,
				ResNoticeReLoginServer2ClientHandler.class);

		// The id after 101102 used here is 101104; no class in this pool takes 101103.
		messageFactory.registerMsg(101104, ResUsernameExistServer2ClientMessage.class,
				ResUsernameExistServer2ClientHandler.class);

	}

}
