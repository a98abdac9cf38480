/*
 * Runs a QQ login, article share or topic share, chosen by the integer "type" extra (1, 2 or 3),
 * and turns the QQ SDK's answer into a server request and a toast. onCreate builds two IUiListener
 * callbacks, one for login and one for sharing, then hands the matching one to QqSDKManager. The
 * SDK result comes back through onActivityResult, which forwards it to
 * Tencent.onActivityResultData with the same listener, picked again from the type extra. Every
 * callback path ends in extanm, so the activity closes without animation after one outcome. Any
 * other type value starts no SDK call.
 */
package com.valtevio.mxx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.ArticleListData;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.msg.ReqShareArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqShareTopicMessage;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.login.msg.ReqLoginQQClient2Server100Message;
import com.valtevio.mxx.limitart.sdk.QqSDKManager;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * qq登陆分享
 */
public class QqEntryActivity extends Activity {
    /**
     * Kept as fields rather than locals because onActivityResult must pass the same listener to
     * the SDK after onCreate has returned.
     */
    private IUiListener loginCallback;
    private IUiListener shareCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras are read once and captured as finals by the callbacks below. getInt returns 0
        // for a missing key, so an absent type matches no branch. The launching intent must carry
        // an extras bundle, because getExtras() is used without a check.
        final int type = getIntent().getExtras().getInt("type");
        final int articleId = getIntent().getExtras().getInt("articleId");
        final int topicId = getIntent().getExtras().getInt("topicId");
        final int shareTo = getIntent().getExtras().getInt("shareTo");

        loginCallback = new IUiListener() {
            @Override
            public void onError(UiError paramUiError) {
                ToastUtil.toastInfo(QqEntryActivity.this, "登录QQ出错");
                extanm();
            }

            @Override
            public void onComplete(Object paramObject) {
                // The QQ SDK delivers the login result as a JSONObject. Its openid and
                // access_token are forwarded to the server together with device id, device name
                // and system version.
                JSONObject jsonObject = (JSONObject) paramObject;
                try {
                    String openid = jsonObject.getString("openid");
                    String access_token = jsonObject
                            .getString("access_token");
                    ReqLoginQQClient2Server100Message temp = new ReqLoginQQClient2Server100Message();
                    temp.setOpenId(openid);
                    temp.setAccessToken(access_token);
                    temp.setDeviceId(SystemUtil
                            .getDeviceUniqueID(QqEntryActivity.this));
                    temp.setDeviceName(SystemUtil
                            .getDeviveName(QqEntryActivity.this));
                    temp.setSystemName(SystemUtil
                            .getSysytemVersion(QqEntryActivity.this));
                    AppClient.getInstance().sendMessage(QqEntryActivity.this,
                            temp);
                } catch (JSONException e) {
                    // A missing openid or access_token skips the send and shows an authorization
                    // failure toast instead. The activity still closes just below.
                    ToastUtil.toastInfo(QqEntryActivity.this, "授权失败");
                }

                extanm();
            }

            @Override
            public void onCancel() {
                ToastUtil.toastInfo(QqEntryActivity.this, "取消QQ登录");
                extanm();
            }
        };

        shareCallback = new IUiListener() {

            @Override
            public void onError(UiError paramUiError) {
                ToastUtil.toastInfo(QqEntryActivity.this,
                        "分享错误:" + paramUiError.errorMessage);
                extanm();
            }

            @Override
            public void onComplete(Object paramObject) {
                // type is the value captured in onCreate, so this one listener serves both share
                // kinds: 2 reports an article share and 3 a topic share. Any other value only
                // closes the activity.
                if (type == 2) {
                    ReqShareArticleMessage temp = new ReqShareArticleMessage();
                    temp.setArticleId(articleId);
                    // Platform code 2 marks QQ. The WeChat entry sends 1 and the Weibo entry sends
                    // 3 in the same field.
                    temp.setPlatform(2);
                    temp.setSuccess(1);
                    AppClient.getInstance().sendMessage(QqEntryActivity.this,
                            temp);

                    // The article list is borrowed from ArticleManager, the local share count for
                    // this article is raised by one, and the list is given back. The borrow and
                    // giveBack calls must stay paired around the change.
                    ArticleListData borrow = MNGS.dataMng(
                            ArticleManager.class).borrow(ArticleListData.class);
                    ArticleInfo getsingleAricleDetaile = borrow
                            .get(articleId);
                    getsingleAricleDetaile.setShareCount(getsingleAricleDetaile
                            .getShareCount() + 1);
                    MNGS.dataMng(ArticleManager.class).giveBack(borrow);
                    // Reports the share to Umeng analytics under the QQ medium, keyed by the
                    // current account id as text, with a name such as article:42 for articleId 42.
                    UMPlatformData mPlatformData = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ, MNGS.dataMng(LoginManager.class).getAccountId()+"");
                    mPlatformData.setName("article:" + articleId);
                    MobclickAgent.onSocialEvent(QqEntryActivity.this, mPlatformData);
                    ToastUtil.toastInfo(QqEntryActivity.this, "分享成功");
                } else if (type == 3) {
                    ReqShareTopicMessage temp = new ReqShareTopicMessage();
                    temp.setTopicId(topicId);
                    temp.setPlatform(2);
                    temp.setSuccess(1);
                    AppClient.getInstance().sendMessage(QqEntryActivity.this,
                            temp);
                    UMPlatformData mPlatformData = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ, MNGS.dataMng(LoginManager.class).getAccountId()+"");
                    mPlatformData.setName("topic:" + topicId);
                    MobclickAgent.onSocialEvent(QqEntryActivity.this, mPlatformData);
                    ToastUtil.toastInfo(QqEntryActivity.this, "分享成功");
                }
                extanm();
            }

            @Override
            public void onCancel() {
                ToastUtil.toastInfo(QqEntryActivity.this, "取消分享");
                extanm();
            }
        };
        // The SDK call starts only after both listeners exist, since its result may be routed to
        // either of them.
        if (type == 1) {
            MNGS.dataMng(QqSDKManager.class).gologin(this, loginCallback);
        } else if (type == 2) {
            MNGS.dataMng(QqSDKManager.class).onClickShare(this, articleId,
                    shareTo, shareCallback);
        } else if (type == 3) {
            MNGS.dataMng(QqSDKManager.class).onClickTopicShare(this, topicId,
                    shareTo, shareCallback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The type extra is read again here instead of using onCreate's local. Type 1 routes the
        // result to loginCallback, and any other value (2, 3 or unknown) routes it to
        // shareCallback.
        Tencent.onActivityResultData(requestCode, resultCode, data,
                getIntent().getExtras().getInt("type") == 1 ? loginCallback : shareCallback);
    }

    /**
     * Closes the activity and passes 0 for both animations, so the exit shows no transition.
     */
    private void extanm() {
        finish();
        overridePendingTransition(0, 0);
    }

}
