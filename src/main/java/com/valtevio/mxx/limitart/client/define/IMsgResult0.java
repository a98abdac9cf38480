package com.valtevio.mxx.limitart.client.define;

public  interface IMsgResult0 {
   /**
    * IMsgResult gives this hook an empty default.
    */
   void onComplete(boolean isSuccess, byte[] content, UrlMessage<Integer> msg);
}
