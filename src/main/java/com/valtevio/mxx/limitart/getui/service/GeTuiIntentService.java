package com.valtevio.mxx.limitart.getui.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.getui.GeTuiManager;

import java.nio.charset.Charset;

/**
 * 个推消息接收服务: hands pushed payloads to GeTuiManager, and reports the client id to the server
 * once GeTui gives it.
 */
public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // updateClientId reads the id from PushManager itself.
        MNGS.dataMng(GeTuiManager.class).updateClientId(context);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        byte[] payload = message.getPayload();
        if (payload != null) {
            MNGS.dataMng(GeTuiManager.class).onReceive(context, new String(payload, Charset.forName("UTF-8")));
        }
    }
}
