/*
 * Passes ResTopicPopularRankMessage responses into ArticleManager, which it reaches through
 * MNGS.dataMng. The handler holds no state and only relays the message.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.msg.ResTopicPopularRankMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;

/***
 * 返回Client热门话题列表
 */
public class ResTopicPopularRankHandler implements IHandler<ResTopicPopularRankMessage> {
    @Override
    public void action(Activity gamble, ResTopicPopularRankMessage msg) {
        // resTopicPopularRank is given only msg, like the other manager calls except the hot and
        // latest articles ones.
        MNGS.dataMng(ArticleManager.class).resTopicPopularRank(msg);
    }
}
