/*
 * Handler bound to ResTrivePictureMessage; its action takes the activity and decoded message and
 * leaves both untouched.
 */
package com.valtevio.mxx.limitart.pic.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.pic.msg.ResTrivePictureMessage;

public class ResTrivePictureHandler implements IHandler<ResTrivePictureMessage> {

    @Override
    public void action(Activity activity, ResTrivePictureMessage msg) {
    }

}
