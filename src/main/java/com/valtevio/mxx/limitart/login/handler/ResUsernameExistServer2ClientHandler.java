/*
 * Opens the next screen once the server says whether a username exists, using the LoginUI held by
 * the MNGS registry.
 */
package com.valtevio.mxx.limitart.login.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.msg.ResUsernameExistServer2ClientMessage;
import com.valtevio.mxx.limitart.login.ui.LoginUI;

public class ResUsernameExistServer2ClientHandler implements IHandler<ResUsernameExistServer2ClientMessage> {

    @Override
    public void action(Activity context, ResUsernameExistServer2ClientMessage message) {
        int isExist = message.getIsExist();
        // Only 0 opens registration; any other value, including unexpected ones, opens the login
        // screen.
        if (isExist == 0) {
            MNGS.UIMng(LoginUI.class).gotoRegActivity();
        } else {
            MNGS.UIMng(LoginUI.class).gotoLoginActivity();
        }
    }

}
