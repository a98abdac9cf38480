/*
 * Handles ResRandomArticlesMessage by printing it; nothing from the message is stored.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResRandomArticlesMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 获取随机文章
 */
public class ResRandomArticlesHandler implements IHandler<ResRandomArticlesMessage> {
    @Override
    public void action(Activity gamble, ResRandomArticlesMessage msg) {
        // println writes the string form of msg from its toString to standard output; gamble is
        // not used.
        System.out.println(msg);
    }
}
