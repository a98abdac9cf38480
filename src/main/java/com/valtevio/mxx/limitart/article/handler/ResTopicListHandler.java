/*
 * Delivers ResTopicListMessage responses to ArticleManager, which it fetches by class through
 * MNGS.dataMng on each call.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.msg.ResTopicListMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;

/***
 * 话题列表展示
 */
public class ResTopicListHandler implements IHandler<ResTopicListMessage> {
    @Override
    public void action(Activity gamble, ResTopicListMessage msg) {
        // updataTopList receives msg alone; gamble is left unused.
        MNGS.dataMng(ArticleManager.class).updataTopList(msg);
    }
}
