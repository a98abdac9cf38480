/*
 * IHandler for ResRecommendTopicMessage responses, which also accepts an Activity.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResRecommendTopicMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 推荐话题
 */
public class ResRecommendTopicHandler implements IHandler<ResRecommendTopicMessage> {
    /**
     * No statements run, and neither argument is read.
     */
    @Override
    public void action(Activity gamble, ResRecommendTopicMessage msg) {
    }
}
