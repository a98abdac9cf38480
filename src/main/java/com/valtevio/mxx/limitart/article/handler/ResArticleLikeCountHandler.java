/*
 * IHandler typed to ResArticleLikeCountMessage, taking that response plus an Activity.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResArticleLikeCountMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 点击某一文章赞数量回应
 */
public class ResArticleLikeCountHandler implements IHandler<ResArticleLikeCountMessage> {
    /**
     * The body is empty, so no value from the message is stored or shown here.
     */
    @Override
    public void action(Activity gamble, ResArticleLikeCountMessage msg) {

    }
}
