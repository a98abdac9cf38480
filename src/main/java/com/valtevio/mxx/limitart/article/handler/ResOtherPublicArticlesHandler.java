/*
 * Implements IHandler for ResOtherPublicArticlesMessage responses.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResOtherPublicArticlesMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 返回他人的公开文章
 */
public class ResOtherPublicArticlesHandler implements IHandler<ResOtherPublicArticlesMessage> {
    /**
     * The body is empty, so this response type causes no state change or UI update here.
     */
    @Override
    public void action(Activity gamble, ResOtherPublicArticlesMessage msg) {

    }
}
