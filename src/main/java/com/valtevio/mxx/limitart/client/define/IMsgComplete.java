/*
 * Callback that receives the success flag, the raw response bytes and the message.
 */
package com.valtevio.mxx.limitart.client.define;

public  interface IMsgComplete {
   void onComplete(boolean isSuccess, byte[] content, UrlMessage<Integer> msg);
}
