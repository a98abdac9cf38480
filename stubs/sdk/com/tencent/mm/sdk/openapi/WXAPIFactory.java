// Stand-in for the WeChat open SDK, not the SDK itself: written from the app's calls.
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * There is no WeChat client: every request is answered at once with ERR_OK, as if the user had
 * agreed. The answer goes back the way WeChat hands it: the app's
 * &lt;package&gt;.wxapi.WXEntryActivity is started with the response in its extras (and no "type"
 * extra), and handleIntent passes it on.
 */
public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWXAPI(context.getApplicationContext(), appId);
    }

    private static final class LocalWXAPI implements IWXAPI {
        private static final String KEY_KIND = "_wx_stand_in_resp_kind";
        private static final String KEY_ERR = "_wx_stand_in_resp_errcode";
        private static final String KEY_TRANSACTION = "_wx_stand_in_resp_transaction";
        private static final String KEY_CODE = "_wx_stand_in_resp_code";
        private static final String KEY_STATE = "_wx_stand_in_resp_state";
        private static final String KIND_AUTH = "auth";
        private static final String KIND_MESSAGE = "message";

        private final Context context;
        private String appId;

        LocalWXAPI(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // The stand-in plays the WeChat client.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Intent intent = new Intent();
            if (req instanceof SendAuth.Req) {
                String state = ((SendAuth.Req) req).state;
                intent.putExtra(KEY_KIND, KIND_AUTH);
                // The same app id and state always give the same code, so the server side sees one
                // WeChat user.
                intent.putExtra(KEY_CODE, "wx" + UUID.nameUUIDFromBytes(
                        (appId + ":" + state).getBytes(Charset.forName("UTF-8"))).toString().replace("-", ""));
                intent.putExtra(KEY_STATE, state);
            } else if (req instanceof SendMessageToWX.Req) {
                intent.putExtra(KEY_KIND, KIND_MESSAGE);
            } else {
                return false;
            }
            intent.putExtra(KEY_ERR, BaseResp.ErrCode.ERR_OK);
            intent.putExtra(KEY_TRANSACTION, req.transaction);
            String pkg = context.getPackageName();
            intent.setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null) {
                return false;
            }
            String kind = intent.getStringExtra(KEY_KIND);
            BaseResp resp;
            if (KIND_AUTH.equals(kind)) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(KEY_CODE);
                auth.state = intent.getStringExtra(KEY_STATE);
                resp = auth;
            } else if (KIND_MESSAGE.equals(kind)) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra(KEY_ERR, BaseResp.ErrCode.ERR_OK);
            resp.transaction = intent.getStringExtra(KEY_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
