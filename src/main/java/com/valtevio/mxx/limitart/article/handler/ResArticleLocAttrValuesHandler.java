/*
 * Delivers ResArticleLocAttrValuesMessage responses to ArticleManager, which it looks up through
 * MNGS.dataMng on each call. The handler itself holds no fields.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.msg.ResArticleLocAttrValuesMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;

/***
 * 可互动文章筛选条件值
 */
public class ResArticleLocAttrValuesHandler implements IHandler<ResArticleLocAttrValuesMessage> {
    @Override
    public void action(Activity gamble, ResArticleLocAttrValuesMessage msg) {
        // Only msg reaches resArticleLocAttrValues, so this call gives the manager no activity to
        // work with.
        MNGS.dataMng(ArticleManager.class).resArticleLocAttrValues(msg);
    }
}
