/*
 * Manager for the red-packet activity check. Each call builds a new field-less request and passes
 * it to the shared AppClient instance, together with the caller's activity and result callback.
 */
package com.valtevio.mxx.limitart.alipayred;

import android.app.Activity;

import com.valtevio.mxx.limitart.alipayred.msg.ReqIsOpenActivityMessage;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.define.BaseDataManager;

public class AlipayRedManager extends BaseDataManager {

    public void reqIsOpenActivity(Activity activity, IMsgResult msgResult) {
        ReqIsOpenActivityMessage message = new ReqIsOpenActivityMessage();
        // The activity and msgResult go to the client unchanged with the message.
        AppClient.getInstance().sendMessage(activity, message, msgResult);
    }
}
