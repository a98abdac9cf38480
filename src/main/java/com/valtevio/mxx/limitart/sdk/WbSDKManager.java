/*
 * Wraps the Sina Weibo SDK for SSO login and for sharing articles or topics as web-page cards.
 * login builds AuthInfo and an SsoHandler and starts authorization. The activity result must then
 * be forwarded through onactivity to that handler so authorization can complete. Each share method
 * asks the app server for share data with platform 3 and loads the picture as a 100 by 100 bitmap.
 * Only in that picture callback does it create and register the share API, build a WebpageObject
 * and send it. The API is stored in a field that getApi exposes, and every share replaces it.
 */
package com.valtevio.mxx.limitart.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.valtevio.mxx.limitart.article.msg.ReqShareArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqShareTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResShareArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ResShareTopicMessage;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseDataManager;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.pic.define.IPicCallback;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.view.util.ToastUtil;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class WbSDKManager extends BaseDataManager {
    private String APP_KEY = "YOUR_WEIBO_APP_KEY";
    private String redirectUrl = "https://api.weibo.com/oauth2/default.html";
    private AuthInfo authInfo;
    /**
     * Set by login and read by onactivity; it stays null until the first login.
     */
    private SsoHandler mSsoHandler;
    /**
     * Comma-separated permission list passed with the app key into every AuthInfo.
     */
    private final String SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";

    /**
     * Null until a share reaches its picture callback, so getApi returns null before then.
     */
    private IWeiboShareAPI createWeiboAPI;

    public IWeiboShareAPI getApi() {
        return createWeiboAPI;
    }

    public void login(Activity activity, WeiboAuthListener weiboAuthListener) {
        // A new AuthInfo and SsoHandler are made on every call, so onactivity always forwards to
        // the most recent login.
        authInfo = new AuthInfo(activity, APP_KEY, redirectUrl, SCOPE);
        mSsoHandler = new SsoHandler(activity, authInfo);
        mSsoHandler.authorize(weiboAuthListener);
    }

    public void onactivity(int requestCode, int resultCode, Intent data) {
        // Without a prior login there is no handler, and the activity result is dropped.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    public void sendMultiMessage(final Activity activity, int articleId, final IWeiboHandler.Response response) {
        final ReqShareArticleMessage msg = new ReqShareArticleMessage();
        msg.setArticleId(articleId);
        // Weibo shares send platform 3, while QqSDKManager sends 2.
        msg.setPlatform(3);
        msg.setSuccess(0);
        AppClient.getInstance().sendMessage(activity, msg, new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg1) {
                if (msg1 instanceof ResShareArticleMessage) {
                    final ResShareArticleMessage message = (ResShareArticleMessage) msg1;
                    // getPicUrl is loaded at 100 by 100 for the thumbnail; the Weibo request is
                    // built only after this bitmap arrives.
                    PicManager.get(message.getPicUrl(), 100, 100, new IPicCallback() {
                        @Override
                        public void onDone(Bitmap bitmap) {
                            authInfo = new AuthInfo(activity, APP_KEY, redirectUrl, SCOPE);
                            // The share API is created again for each share with the passed
                            // activity, overwriting any earlier instance in createWeiboAPI.
                            createWeiboAPI = WeiboShareSDK.createWeiboAPI(activity, APP_KEY);
                            createWeiboAPI.registerApp();
                            // The activity's current intent is checked for a Weibo response with
                            // the given listener before the new request is sent.
                            createWeiboAPI.handleWeiboResponse(activity.getIntent(), response);
                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                            WebpageObject mediaObject = new WebpageObject();
                            mediaObject.actionUrl = message.getArticleUrl();
                            // A fresh GUID identifies each shared web-page object.
                            mediaObject.identify = Utility.generateGUID();
                            mediaObject.title = message.getShareTitle();
                            mediaObject.description = message.getShareContent();
                            mediaObject.setThumbImage(bitmap);
                            weiboMessage.mediaObject = mediaObject;
                            SendMultiMessageToWeiboRequest multiMessageRequest = new SendMultiMessageToWeiboRequest();
                            // The transaction holds the list [2, articleId] serialized by
                            // FastJSONUtil, e.g. article 57 gives the list [2, 57]; the topic
                            // share puts 3 first, so the two kinds of share carry different
                            // markers.
                            List<Integer> param = new ArrayList<>();
                            param.add(2);
                            param.add(articleId);
                            multiMessageRequest.transaction = FastJSONUtil.toJSON(param);
                            multiMessageRequest.multiMessage = weiboMessage;
                            // Sends the assembled web-page message to Weibo from the passed
                            // activity.
                            createWeiboAPI.sendRequest(activity, multiMessageRequest);
                        }
                    });
                }
            }

            @Override
            public void onFail() {
                // Shows "分享失败" (share failed) when the server request for share data fails.
                ToastUtil.toastInfo(activity, "分享失败");
            }

            @Override
            public boolean isInterceptHandler() {
                return true;
            }
        });
    }

    /**
     * Same flow as sendMultiMessage, but for a topic: the reply's topic URL becomes actionUrl and
     * the transaction marker is 3.
     */
    public void sendShareTopicMultiMessage(final Activity activity, int topicId, final IWeiboHandler.Response response) {
        final ReqShareTopicMessage msg = new ReqShareTopicMessage();
        msg.setTopicId(topicId);
        msg.setPlatform(3);
        msg.setSuccess(0);
        AppClient.getInstance().sendMessage(activity, msg, new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg1) {
                if (msg1 instanceof ResShareTopicMessage) {
                    final ResShareTopicMessage message = (ResShareTopicMessage) msg1;
                    PicManager.get(message.getPicUrl(), 100, 100, new IPicCallback() {
                        @Override
                        public void onDone(Bitmap bitmap) {
                            authInfo = new AuthInfo(activity, APP_KEY, redirectUrl, SCOPE);
                            createWeiboAPI = WeiboShareSDK.createWeiboAPI(activity, APP_KEY);
                            createWeiboAPI.registerApp();
                            createWeiboAPI.handleWeiboResponse(activity.getIntent(), response);
                            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                            WebpageObject mediaObject = new WebpageObject();
                            mediaObject.actionUrl = message.getTopicUrl();
                            mediaObject.identify = Utility.generateGUID();
                            mediaObject.title = message.getShareTitle();
                            mediaObject.description = message.getShareContent();
                            mediaObject.setThumbImage(bitmap);
                            weiboMessage.mediaObject = mediaObject;
                            SendMultiMessageToWeiboRequest multiMessageRequest = new SendMultiMessageToWeiboRequest();
                            List<Integer> param = new ArrayList<>();
                            // For example, topic 8 gives the transaction list [3, 8].
                            param.add(3);
                            param.add(topicId);
                            multiMessageRequest.transaction = FastJSONUtil.toJSON(param);
                            multiMessageRequest.multiMessage = weiboMessage;
                            createWeiboAPI.sendRequest(activity, multiMessageRequest);
                        }
                    });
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
}
