/*
 * Implements IHandler for ResMyPublicArticlesMessage responses.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResMyPublicArticlesMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 返回我的公开文章
 */
public class ResMyPublicArticlesHandler implements IHandler<ResMyPublicArticlesMessage> {
    /**
     * Empty body, so the message and the activity are ignored and no manager is consulted.
     */
    @Override
    public void action(Activity gamble, ResMyPublicArticlesMessage msg) {

    }
}
