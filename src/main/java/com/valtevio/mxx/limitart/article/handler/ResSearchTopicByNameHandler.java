/*
 * IHandler for ResSearchTopicByNameMessage responses, each delivered with an Activity.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResSearchTopicByNameMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 话题名搜索
 */
public class ResSearchTopicByNameHandler implements IHandler<ResSearchTopicByNameMessage> {
    /**
     * The body is empty, so no part of the message is stored or shown.
     */
    @Override
    public void action(Activity gamble, ResSearchTopicByNameMessage msg) {

    }
}
