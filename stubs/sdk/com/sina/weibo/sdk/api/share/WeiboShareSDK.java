// Stand-in for the Sina Weibo SDK, not the SDK itself: written from the app's calls.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * There is no Weibo client: a share is answered as sent (errCode 0, the request's transaction).
 * The answer goes back the way Weibo hands it: the sending activity is started again (single top,
 * so it gets onNewIntent) with the response in its extras, and handleWeiboResponse passes it on.
 */
public final class WeiboShareSDK {

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new LocalShareAPI();
    }

    private static final class LocalShareAPI implements IWeiboShareAPI {
        private static final String KEY_ERR = "_weibo_stand_in_resp_errcode";
        private static final String KEY_TRANSACTION = "_weibo_stand_in_resp_transaction";

        @Override
        public boolean registerApp() {
            return true;
        }

        @Override
        public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
            Intent intent = new Intent(activity, activity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(KEY_ERR, 0);
            intent.putExtra(KEY_TRANSACTION, request.transaction);
            try {
                activity.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
            if (intent == null || response == null || !intent.hasExtra(KEY_ERR)) {
                return false;
            }
            SendMessageToWeiboResponse resp = new SendMessageToWeiboResponse();
            resp.errCode = intent.getIntExtra(KEY_ERR, 0);
            resp.transaction = intent.getStringExtra(KEY_TRANSACTION);
            response.onResponse(resp);
            return true;
        }
    }
}
