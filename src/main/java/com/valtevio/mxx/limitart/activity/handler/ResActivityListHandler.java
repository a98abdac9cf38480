/*
 * Handles the activity list response message through IHandler, but action has an empty body, so
 * receiving the message changes nothing.
 */
package com.valtevio.mxx.limitart.activity.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.activity.msg.ResActivityListMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

public class ResActivityListHandler implements IHandler<ResActivityListMessage> {

    @Override
    public void action(Activity uI, ResActivityListMessage msgObj) {

    }

}
