/*
 * Forwards ResTopicInfoMessage responses to ArticleManager through updataTopic, looking up the
 * manager through MNGS.dataMng.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.msg.ResTopicInfoMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;

/***
 * 返回话题信息
 */
public class ResTopicInfoHandler implements IHandler<ResTopicInfoMessage> {
    @Override
    public void action(Activity gamble, ResTopicInfoMessage msg) {
        // The activity is not forwarded, so updataTopic sees only the message.
        MNGS.dataMng(ArticleManager.class).updataTopic(msg);
    }
}
