/*
 * IHandler typed to ResSimilarArticleMessage responses.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResSimilarArticleMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 返回以图找图列表
 */
public class ResSimilarArticleHandler implements IHandler<ResSimilarArticleMessage> {
    /**
     * Empty body, so the activity and the message pass through without being read.
     */
    @Override
    public void action(Activity gamble, ResSimilarArticleMessage msg) {

    }
}
