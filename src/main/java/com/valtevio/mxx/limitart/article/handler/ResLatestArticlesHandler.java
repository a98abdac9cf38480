/*
 * Sends ResLatestArticlesMessage responses on to ArticleManager, which it fetches through
 * MNGS.dataMng each time action runs.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.msg.ResLatestArticlesMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;

/***
 * 获取最新文章，表示刚发布不久的
 */
public class ResLatestArticlesHandler implements IHandler<ResLatestArticlesMessage> {
    @Override
    public void action(Activity gamble, ResLatestArticlesMessage msg) {
        // resLatestArticle receives gamble as well as msg, the same call shape as the hot articles
        // handler.
        MNGS.dataMng(ArticleManager.class).resLatestArticle(gamble,msg);
    }
}
