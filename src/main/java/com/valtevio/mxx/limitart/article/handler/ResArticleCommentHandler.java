/*
 * Routes ResArticleCommentMessage responses into ArticleManager, which the handler looks up
 * through MNGS.dataMng on each call instead of holding a reference itself.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.msg.ResArticleCommentMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;

/***
 * 文章的全部简评
 */
public class ResArticleCommentHandler implements IHandler<ResArticleCommentMessage> {
    @Override
    public void action(Activity gamble, ResArticleCommentMessage msg) {
        // Only the message goes to updateResArticleAllComment; the activity parameter gamble is
        // not passed on.
        MNGS.dataMng(ArticleManager.class).updateResArticleAllComment(msg);
    }
}
