/*
 * Reacts to the server's re-login notice by asking the shared LoginManager to log in again with
 * the calling Activity.
 */
package com.valtevio.mxx.limitart.login.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.login.msg.ResNoticeReLoginServer2ClientMessage;

public class ResNoticeReLoginServer2ClientHandler implements IHandler<ResNoticeReLoginServer2ClientMessage> {

    @Override
    public void action(Activity context, ResNoticeReLoginServer2ClientMessage message) {
        // The message carries no fields, so only the context is passed on.
        MNGS.dataMng(LoginManager.class).reLogin(context);
    }

}
