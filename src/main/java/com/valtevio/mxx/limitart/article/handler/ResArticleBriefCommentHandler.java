/*
 * IHandler bound to ResArticleBriefCommentMessage, which takes that response together with an
 * Activity.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResArticleBriefCommentMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 文章单简评
 */
public class ResArticleBriefCommentHandler implements IHandler<ResArticleBriefCommentMessage> {
    /**
     * With an empty body, each message delivered here is dropped and causes no side effects.
     */
    @Override
    public void action(Activity gamble, ResArticleBriefCommentMessage msg) {

    }
}
