/*
 * IHandler for ResBodyCompareDetailMessage responses, accepting each message along with an
 * Activity.
 */
package com.valtevio.mxx.limitart.article.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.article.msg.ResBodyCompareDetailMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;

/***
 * 某一比例数值对比
 */
public class ResBodyCompareDetailHandler implements IHandler<ResBodyCompareDetailMessage> {
    /**
     * The empty body leaves both arguments unused and has no effect.
     */
    @Override
    public void action(Activity gamble, ResBodyCompareDetailMessage msg) {

    }
}
