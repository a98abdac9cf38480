/*
 * Wraps the Tencent QQ SDK for login and for sharing articles or topics. init lazily creates one
 * Tencent instance, and the share and login methods depend on it, so init must run before them.
 * Each share method first asks the app server for share data, then builds a QQ share Bundle from
 * the reply. It hands that bundle to shareToQQ only when shareTo is 1. A failed server request
 * shows a toast.
 */
package com.valtevio.mxx.limitart.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.valtevio.mxx.limitart.article.msg.ReqShareArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqShareTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResShareArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ResShareTopicMessage;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseDataManager;
import com.valtevio.mxx.view.util.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QqSDKManager extends BaseDataManager {

    /**
     * App id passed to Tencent.createInstance.
     */
    private String APP_ID = "YOUR_QQ_APP_ID";
    /**
     * Null until init has run; share callbacks and gologin dereference it without checking.
     */
    private Tencent createInstance;

    public void init(Context context) {
        if (createInstance == null) {
            // The application context is used so the instance does not keep a reference to a
            // passed Activity; repeated init calls reuse the first instance.
            createInstance = Tencent.createInstance(APP_ID, context.getApplicationContext());
        }
    }

    public void onClickTopicShare(final Activity activity, int topicId, final int shareTo, final IUiListener callback) {
        final ReqShareTopicMessage msg = new ReqShareTopicMessage();
        msg.setTopicId(topicId);
        // The QQ paths send platform 2, whereas WbSDKManager sends 3; success is always sent as 0
        // here.
        msg.setPlatform(2);
        msg.setSuccess(0);
        AppClient.getInstance().sendMessage(activity, msg, new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg1) {
                if (msg1 instanceof ResShareTopicMessage) {
                    ResShareTopicMessage message = (ResShareTopicMessage) msg1;
                    final Bundle params = new Bundle();
                    // req_type 1 selects QQ's default text-and-link share, whose title, summary,
                    // targetUrl and imageUrl keys are filled from the reply.
                    params.putInt("req_type", 1);
                    params.putString("title", message.getShareTitle());
                    params.putString("summary", message.getShareContent());
                    params.putString("targetUrl", message.getTopicUrl());
                    // The real picture URL is passed as-is, whereas the Weibo path loads getPicUrl
                    // into a bitmap.
                    params.putString("imageUrl", message.getRealPicUrl());
                    // For any shareTo other than 1, the bundle is built but nothing is shared and
                    // the callback is never invoked.
                    if (shareTo == 1) {
                        createInstance.shareToQQ(activity, params, callback);
                    }
                }
            }

            @Override
            public void onFail() {
                // Shows "分享失败" (share failed) when the server request fails.
                ToastUtil.toastInfo(activity, "分享失败");
            }

            @Override
            public boolean isInterceptHandler() {
                return true;
            }
        });
    }

    /**
     * Same flow as onClickTopicShare, but it sends an article id and uses the article URL as
     * targetUrl.
     */
    public void onClickShare(final Activity activity, int articleId, final int shareTo, final IUiListener callback) {
        final ReqShareArticleMessage msg = new ReqShareArticleMessage();
        msg.setArticleId(articleId);
        msg.setPlatform(2);
        msg.setSuccess(0);
        AppClient.getInstance().sendMessage(activity, msg, new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg1) {
                if (msg1 instanceof ResShareArticleMessage) {
                    ResShareArticleMessage message = (ResShareArticleMessage) msg1;
                    final Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", message.getShareTitle());
                    params.putString("summary", message.getShareContent());
                    params.putString("targetUrl", message.getArticleUrl());
                    params.putString("imageUrl", message.getRealPicUrl());
                    if (shareTo == 1) {
                        createInstance.shareToQQ(activity, params, callback);
                    }
                }
            }

            @Override
            public void onFail() {
                ToastUtil.toastInfo(activity, "分享失败");
            }

            @Override
            public boolean isInterceptHandler() {
                return true;
            }
        });
    }

    public void gologin(Activity activity, IUiListener callback) {
        // A login starts only when no valid session exists; with a valid session nothing happens,
        // including the setResult below.
        if (!createInstance.isSessionValid()) {
            // The "all" scope requests every permission the QQ login offers.
            createInstance.login(activity, "all", callback);
            // Result code 5 is set with the activity's own intent as soon as login starts, not
            // after the listener hears the outcome.
            activity.setResult(5, activity.getIntent());
        }
    }

}
