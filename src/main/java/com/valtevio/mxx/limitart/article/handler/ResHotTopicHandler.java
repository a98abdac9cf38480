/*
 * Routes ResHotTopicMessage responses to the ArticleManager instance that MNGS.dataMng returns for
 * that class.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.msg.ResHotTopicMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;

/***
 * 热门话题
 */
public class ResHotTopicHandler implements IHandler<ResHotTopicMessage> {
    @Override
    public void action(Activity gamble, ResHotTopicMessage msg) {
        // Only the message goes to resHotTopic; the hot articles handler, by contrast, also passes
        // the activity.
        MNGS.dataMng(ArticleManager.class).resHotTopic(msg);
    }
}
