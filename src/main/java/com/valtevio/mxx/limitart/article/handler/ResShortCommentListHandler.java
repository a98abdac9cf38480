/*
 * IHandler for ResShortCommentListMessage responses, taking an Activity alongside.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResShortCommentListMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 短评列表
 */
public class ResShortCommentListHandler implements IHandler<ResShortCommentListMessage> {
    /**
     * No statements run, so the contents of the message are never read.
     */
    @Override
    public void action(Activity gamble, ResShortCommentListMessage msg) {

    }
}
