/*
 * Forwards ResMatchTagsMessage responses to ArticleManager through MNGS.dataMng; the handler keeps
 * no fields of its own.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.msg.ResMatchTagsMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;

/***
 * 返回匹配的tags
 */
public class ResMatchTagsHandler implements IHandler<ResMatchTagsMessage> {
    @Override
    public void action(Activity gamble, ResMatchTagsMessage msg) {
        // Just msg is handed to resMatchTags, which leaves the activity argument unused.
        MNGS.dataMng(ArticleManager.class).resMatchTags(msg);
    }
}
