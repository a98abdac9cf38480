/*
 * Implements IHandler for ResArticleDetailMessage responses.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResArticleDetailMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 返回文章详情
 */
public class ResArticleDetailHandler implements IHandler<ResArticleDetailMessage> {
    /**
     * The body does nothing, so the message is never referenced once action is entered.
     */
    @Override
    public void action(Activity gamble, ResArticleDetailMessage msg) {

    }
}
