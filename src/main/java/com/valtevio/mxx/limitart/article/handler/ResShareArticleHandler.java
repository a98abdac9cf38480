/*
 * Implements IHandler for ResShareArticleMessage responses.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResShareArticleMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 分享文章
 */
public class ResShareArticleHandler implements IHandler<ResShareArticleMessage> {
    /**
     * Nothing happens in the body, so the message is accepted and then dropped.
     */
    @Override
    public void action(Activity gamble, ResShareArticleMessage msg) {

    }
}
