/*
 * Forwards ResArticleLocAttrRankMessage responses to ArticleManager, which it obtains on every
 * call through MNGS.dataMng. The handler holds no state of its own.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.msg.ResArticleLocAttrRankMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;

/***
 * 可互动文章筛选排序项
 */
public class ResArticleLocAttrRankHandler implements IHandler<ResArticleLocAttrRankMessage> {
    @Override
    public void action(Activity gamble, ResArticleLocAttrRankMessage msg) {
        // Passes just the message to resArticleLocAttrRank; the activity gamble stays unused.
        MNGS.dataMng(ArticleManager.class).resArticleLocAttrRank(msg);
    }
}
