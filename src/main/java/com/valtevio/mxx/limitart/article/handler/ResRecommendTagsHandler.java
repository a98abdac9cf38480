/*
 * IHandler for ResRecommendTagsMessage responses.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResRecommendTagsMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 推荐标签
 */
public class ResRecommendTagsHandler implements IHandler<ResRecommendTagsMessage> {
    /**
     * The body has no statements, so each message is received and ignored.
     */
    @Override
    public void action(Activity gamble, ResRecommendTagsMessage msg) {
    }
}
