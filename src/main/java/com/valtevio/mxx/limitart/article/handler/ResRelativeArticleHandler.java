/*
 * Implements IHandler for ResRelativeArticleMessage responses.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResRelativeArticleMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 返回相关文章
 */
public class ResRelativeArticleHandler implements IHandler<ResRelativeArticleMessage> {
    /**
     * With an empty body, receiving this message changes nothing in ArticleManager or in the
     * activity.
     */
    @Override
    public void action(Activity gamble, ResRelativeArticleMessage msg) {

    }
}
