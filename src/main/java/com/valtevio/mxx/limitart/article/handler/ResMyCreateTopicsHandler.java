/*
 * IHandler for ResMyCreateTopicsMessage, receiving that response and an Activity.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResMyCreateTopicsMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 返回我的创建话题列表
 */
public class ResMyCreateTopicsHandler implements IHandler<ResMyCreateTopicsMessage> {
    /**
     * The body is empty; unlike the concern-topics handler, this handler passes nothing to
     * ArticleManager.
     */
    @Override
    public void action(Activity gamble, ResMyCreateTopicsMessage msg) {

    }
}
