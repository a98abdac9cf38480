/*
 * Handler bound to the token response type; its action is empty, while RongCloudManager reads the
 * token directly in its own send callback.
 */
package com.valtevio.mxx.limitart.rongcloud.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.rongcloud.msg.ResGetRongCloudTokenMessage;

public class ResGetRongCloudTokenHandler implements IHandler<ResGetRongCloudTokenMessage> {

    @Override
    public void action(Activity activity, ResGetRongCloudTokenMessage msg) {
    }

}
