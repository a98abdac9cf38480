// Stand-in for the WeChat open SDK, not the SDK itself: written from the app's calls.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * A share request to a chat, the timeline or favorites, and its answer.
 */
public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;
        public static final int WXSceneFavorite = 2;

        public WXMediaMessage message;
        public int scene = WXSceneSession;
    }

    public static class Resp extends BaseResp {
    }
}
