/*
 * Receives the other login-success message type; action has an empty body, so the message is
 * accepted and nothing else happens.
 */
package com.valtevio.mxx.limitart.login.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.login.msg.ResLoginSeccessServer2ClientMessage;

public class ResLoginSeccessServer2ClientHandler implements IHandler<ResLoginSeccessServer2ClientMessage> {

    @Override
    public void action(Activity context, ResLoginSeccessServer2ClientMessage message) {
    }

}
