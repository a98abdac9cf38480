/*
 * Implements IHandler for ResShortCommentSuccessMessage responses.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResShortCommentSuccessMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 短评成功
 */
public class ResShortCommentSuccessHandler implements IHandler<ResShortCommentSuccessMessage> {
    /**
     * The body is empty, so nothing is shown and no data is updated.
     */
    @Override
    public void action(Activity gamble, ResShortCommentSuccessMessage msg) {

    }
}
