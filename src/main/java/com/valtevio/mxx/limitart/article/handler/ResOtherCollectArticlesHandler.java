/*
 * IHandler typed to ResOtherCollectArticlesMessage, taking that response alongside an Activity.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResOtherCollectArticlesMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 获取他人的收藏文章。
 */
public class ResOtherCollectArticlesHandler implements IHandler<ResOtherCollectArticlesMessage> {
    /**
     * Nothing runs here, whereas the own-collection handler forwards its message to
     * ArticleManager.
     */
    @Override
    public void action(Activity gamble, ResOtherCollectArticlesMessage msg) {

    }
}
