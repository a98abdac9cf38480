/*
 * IHandler for ResArticleDetail100Message responses, paired with the Activity they are delivered
 * with.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResArticleDetail100Message;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 文章列表（100）
 */
public class ResArticleDetail100Handler implements IHandler<ResArticleDetail100Message> {
    /**
     * The body is empty, so receiving this message changes no state here.
     */
    @Override
    public void action(Activity gamble, ResArticleDetail100Message msg) {

    }
}
