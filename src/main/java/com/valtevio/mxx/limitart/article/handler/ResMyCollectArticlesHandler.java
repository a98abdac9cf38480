/*
 * Directs ResMyCollectArticlesMessage responses into ArticleManager, which it obtains through
 * MNGS.dataMng. Whatever the response carries is dealt with there, not in this handler.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.msg.ResMyCollectArticlesMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;

/***
 * 获取我的收藏文章
 */
public class ResMyCollectArticlesHandler implements IHandler<ResMyCollectArticlesMessage> {
    @Override
    public void action(Activity gamble, ResMyCollectArticlesMessage msg) {
        // resMyCollectArticles receives only the message; gamble is not forwarded.
        MNGS.dataMng(ArticleManager.class).resMyCollectArticles(msg);
    }
}
