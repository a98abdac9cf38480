/*
 * Handles the activity topic response message through IHandler, but action has an empty body, so
 * neither the Activity nor the message is used.
 */
package com.valtevio.mxx.limitart.activity.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.activity.msg.ResActivityTopicMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

public class ResActivityTopicHandler implements IHandler<ResActivityTopicMessage> {

    @Override
    public void action(Activity uI, ResActivityTopicMessage msgObj) {

    }

}
