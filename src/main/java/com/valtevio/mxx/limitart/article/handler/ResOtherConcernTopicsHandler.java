/*
 * IHandler for ResOtherConcernTopicsMessage responses, each arriving with an Activity.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResOtherConcernTopicsMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 他人关注的话题列表
 */
public class ResOtherConcernTopicsHandler implements IHandler<ResOtherConcernTopicsMessage> {
    /**
     * The empty body makes delivery of this message a no-op.
     */
    @Override
    public void action(Activity gamble, ResOtherConcernTopicsMessage msg) {

    }
}
