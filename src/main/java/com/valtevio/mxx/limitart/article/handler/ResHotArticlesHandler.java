/*
 * Passes ResHotArticlesMessage responses into ArticleManager, which it reaches through
 * MNGS.dataMng by class on every call.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.msg.ResHotArticlesMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;

/***
 * 获取热门文章
 */
public class ResHotArticlesHandler implements IHandler<ResHotArticlesMessage> {
    @Override
    public void action(Activity gamble, ResHotArticlesMessage msg) {
        // Unlike most handlers here, it forwards both gamble and msg, so resHotArticles receives
        // the activity as well.
        MNGS.dataMng(ArticleManager.class).resHotArticles(gamble, msg);
    }
}
