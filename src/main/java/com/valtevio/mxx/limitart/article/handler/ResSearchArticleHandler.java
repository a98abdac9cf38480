/*
 * IHandler typed to ResSearchArticleMessage responses.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResSearchArticleMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 搜索文章
 */
public class ResSearchArticleHandler implements IHandler<ResSearchArticleMessage> {
    /**
     * Empty body, so both the activity and the message go unused.
     */
    @Override
    public void action(Activity gamble, ResSearchArticleMessage msg) {

    }
}
