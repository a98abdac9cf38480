/*
 * Fetches an IM token from the app server, connects the RongCloud client with it, and sends
 * private text messages to other accounts. init sends the token request through AppClient, and its
 * success callback casts the reply and passes the token to connect. connect opens the connection
 * only when running in the main process. sendMessage builds a PRIVATE conversation message
 * addressed by account id and reports attach, success and failure as toasts.
 */
package com.valtevio.mxx.limitart.rongcloud;

import android.app.Activity;
import android.util.Log;

import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseDataManager;
import com.valtevio.mxx.limitart.rongcloud.msg.ReqGetRongCloudTokenMessage;
import com.valtevio.mxx.limitart.rongcloud.msg.ResGetRongCloudTokenMessage;
import com.valtevio.mxx.limitart.util.LogUtil;
import com.valtevio.mxx.view.BaseApplication;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongCloudManager extends BaseDataManager {

    /**
     * Tag derived from this class through LogUtil, used by the connection callbacks below.
     */
    private static String TAG = LogUtil.TAG(RongCloudManager.class);

    /**
     * Asks the server for this account's IM token, then connects with it.
     */
    public void init() {
        // The activity argument is null, so the token request is made with no screen attached.
        AppClient.getInstance().sendMessage(null, new ReqGetRongCloudTokenMessage(), new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                // Any other reply type is ignored, and then no connection is attempted.
                if (msg instanceof ResGetRongCloudTokenMessage) {
                    connect(((ResGetRongCloudTokenMessage) msg).getToken());
                }
            }

            @Override
            public void onFail() {
            }

            @Override
            public boolean isInterceptHandler() {
                return true;
            }
        });
    }

    // Only connects from the main application process
    private void connect(String token) {
        // The main process is the one whose name equals the package name; any other process of the
        // app returns here without connecting.
        if (BaseApplication.getInstance().getApplicationInfo().packageName.equals(SystemUtil.getCurProcessName(BaseApplication.getInstance()))) {
            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                    // All three connection outcomes are only logged; nothing is retried or
                    // reported to the user.
                    Log.d(TAG, "--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String userid) {
                    Log.d(TAG, "--onSuccess---" + userid);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d(TAG, "--onError" + errorCode);
                }
            });
        }
    }

    public void sendMessage(final Activity activity, long accountId, String content) {
        Message msg = new Message();
        msg.setConversationType(Conversation.ConversationType.PRIVATE);
        // The target id is the account id as decimal text, e.g. 42 becomes "42".
        msg.setTargetId(accountId + "");
        TextMessage obtain = TextMessage.obtain(content);
        msg.setContent(obtain);
        // The two nulls leave the optional extra arguments of this send overload unset.
        RongIMClient.getInstance().sendMessage(msg, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                ToastUtil.toastInfo(activity, "onAttached");
            }

            @Override
            public void onSuccess(Message message) {
                // Success shows "发送成功" (sent successfully); the failure toast below appends the
                // error code to its text.
                ToastUtil.toastInfo(activity, "发送成功");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ToastUtil.toastInfo(activity, "发送失败：" + errorCode);
            }
        });
    }
}
