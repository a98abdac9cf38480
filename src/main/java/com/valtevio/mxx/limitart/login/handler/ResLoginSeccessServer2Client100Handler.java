/*
 * Handles the login-success response with code 100 in its name by passing the calling Activity and
 * the decoded message to the shared LoginManager, whose onLoginSuccess does all the work.
 */
package com.valtevio.mxx.limitart.login.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.login.msg.ResLoginSeccessServer2Client100Message;

public class ResLoginSeccessServer2Client100Handler implements IHandler<ResLoginSeccessServer2Client100Message> {

    @Override
    public void action(Activity context, ResLoginSeccessServer2Client100Message msg) {
        MNGS.dataMng(LoginManager.class).onLoginSuccess(context, msg);
    }

}
