/*
 * IHandler typed to ResShareTopicMessage responses.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResShareTopicMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 分享话题
 */
public class ResShareTopicHandler implements IHandler<ResShareTopicMessage> {
    /**
     * The empty body means this response has no effect anywhere.
     */
    @Override
    public void action(Activity gamble, ResShareTopicMessage msg) {

    }
}
