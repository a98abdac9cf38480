/*
 * Passes ResMyConcernTopicsMessage responses through to ArticleManager, which MNGS.dataMng
 * supplies by class on every call.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.msg.ResMyConcernTopicsMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;

/***
 * 我关注的话题列表
 */
public class ResMyConcernTopicsHandler implements IHandler<ResMyConcernTopicsMessage> {
    @Override
    public void action(Activity gamble, ResMyConcernTopicsMessage msg) {
        // Forwards msg alone to resMyConcernTopics, so this path gives the manager no activity
        // reference.
        MNGS.dataMng(ArticleManager.class).resMyConcernTopics(msg);
    }
}
