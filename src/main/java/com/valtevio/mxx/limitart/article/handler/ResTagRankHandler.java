/*
 * Routes ResTagRankMessage responses into ArticleManager, which MNGS.dataMng supplies by class
 * each time action runs.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.msg.ResTagRankMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;

/***
 * 获取Tag排行
 */
public class ResTagRankHandler implements IHandler<ResTagRankMessage> {
    @Override
    public void action(Activity gamble, ResTagRankMessage msg) {
        // resTagRank gets only msg; the activity gamble goes no further than this call.
        MNGS.dataMng(ArticleManager.class).resTagRank(msg);
    }
}
