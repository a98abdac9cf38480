/*
 * IHandler bound to ResAddTopicMessage responses.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResAddTopicMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 新增话题
 */
public class ResAddTopicHandler implements IHandler<ResAddTopicMessage> {
    /**
     * Empty body, so neither the activity nor the message is read or changed.
     */
    @Override
    public void action(Activity gamble, ResAddTopicMessage msg) {

    }
}
