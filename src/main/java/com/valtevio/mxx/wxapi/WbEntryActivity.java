/*
 * Runs a Sina Weibo login or a share of an article or topic, picked by the type extra (1, 2 or 3),
 * and turns the Weibo SDK's answers into server requests. Login results reach the
 * WeiboAuthListener built in onCreate after onActivityResult passes the result to WbSDKManager.
 * Share results come back as a new intent, which onNewIntent hands to the Weibo API so that it
 * calls onResponse. onResponse reads the transaction as [type, id], reports success with platform
 * 3, logs to Umeng and shows a toast; cancel and failure show a toast and close the activity.
 * Every login listener path and each onActivityResult call ends with extanm.
 */
package com.valtevio.mxx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.ArticleListData;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.msg.ReqShareArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqShareTopicMessage;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.login.msg.ReqLoginSinaClient2Server100Message;
import com.valtevio.mxx.limitart.sdk.WbSDKManager;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.view.dialog.AllDialogStyle;
import com.valtevio.mxx.view.dialog.DialogType;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboResponse;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;

import java.util.List;

/*
 * 微博登录分享回调
 */
public class WbEntryActivity extends Activity implements IWeiboHandler.Response {

    /**
     * Held in a field because the SDK reports the login outcome to this listener after onCreate
     * has returned.
     */
    private WeiboAuthListener loginListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Unlike the QQ and WeChat entries, this one never reads shareTo; the Weibo share calls
        // take only the activity, the id and the handler.
        final int type = getIntent().getExtras().getInt("type");
        final int topicId = getIntent().getExtras().getInt("topicId");
        final int articleId = getIntent().getExtras().getInt("articleId");
        loginListener = new WeiboAuthListener() {

            @Override
            public void onCancel() {
                ToastUtil.toastInfo(WbEntryActivity.this, "取消登录");
                extanm();
            }

            @Override
            public void onComplete(Bundle bundle) {
                ReqLoginSinaClient2Server100Message temp = new ReqLoginSinaClient2Server100Message();
                // The Weibo auth bundle's uid and access_token are forwarded with device details.
                // Bundle.getString gives null for a missing key.
                temp.setUid(bundle.getString("uid"));
                temp.setAccessToken(bundle.getString("access_token"));
                temp.setDeviceId(SystemUtil.getDeviceUniqueID(WbEntryActivity.this));
                temp.setDeviceName(SystemUtil.getDeviveName(WbEntryActivity.this));
                temp.setSystemName(SystemUtil.getSysytemVersion(WbEntryActivity.this));
                AppClient.getInstance().sendMessage(WbEntryActivity.this, temp);
                extanm();
            }

            @Override
            public void onWeiboException(WeiboException arg0) {
                ToastUtil.toastInfo(WbEntryActivity.this, "登录异常");
                extanm();
            }
        };
        if (type == 1) {
            // wb授权
            MNGS.dataMng(WbSDKManager.class).login(this, loginListener);
        } else if (type == 2) {
            /*
             * 分享文章
             */
            MNGS.dataMng(WbSDKManager.class).sendMultiMessage(this, articleId, this);
        } else if (type == 3) {
            /*
             * 分享话题
             */
            MNGS.dataMng(WbSDKManager.class).sendShareTopicMultiMessage(this, topicId, this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleWeiboResponse parses the reply intent and calls onResponse on this activity, which
        // is passed in as the response handler.
        MNGS.dataMng(WbSDKManager.class).getApi().handleWeiboResponse(intent, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the SDK manager first, and then the activity finishes,
        // whatever the request or result code.
        MNGS.dataMng(WbSDKManager.class).onactivity(requestCode, resultCode, data);
        extanm();

    }

    /**
     * Finishes the activity with both transition animations set to 0, so closing shows no
     * animation.
     */
    private void extanm() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // Only codes 0, 1 and 2 are handled; any other code does nothing.
        switch (baseResp.errCode) {
            // On success the activity is not finished here, in either the article or the topic
            // branch.
            case 0:
                if (baseResp instanceof SendMessageToWeiboResponse) {
                    SendMessageToWeiboResponse result = (SendMessageToWeiboResponse) baseResp;
                    // The transaction is parsed as a JSON integer array [type, id]. For example,
                    // [2,15] shares article 15 and [3,7] shares topic 7.
                    String t = result.transaction;
                    List<Integer> array = FastJSONUtil.toArray(t, Integer.class);
                    Integer integer = array.get(0);
                    if (integer == 2) {
                        int articleId = array.get(1);
                        // 分享回调
                        ReqShareArticleMessage temp = new ReqShareArticleMessage();
                        temp.setArticleId(articleId);
                        // Platform 3 marks Weibo in the share report.
                        temp.setPlatform(3);
                        temp.setSuccess(1);
                        AppClient.getInstance().sendMessage(this, temp);

                        // In this file the article branch shows the dialog, and no dismiss
                        // listener is attached to it.
                        AllDialogStyle alldialog = new AllDialogStyle(
                                this,
                                R.layout.dialog_all_style, true,
                                DialogType.SHARP);
                        alldialog.show();

                        // The borrow and giveBack calls bracket the increment of the local article
                        // entry's share count by one.
                        ArticleListData borrow = MNGS.dataMng(ArticleManager.class).borrow(
                                ArticleListData.class);
                        ArticleInfo getsingleAricleDetaile = borrow
                                .get(articleId);
                        getsingleAricleDetaile
                                .setShareCount(getsingleAricleDetaile
                                        .getShareCount() + 1);
                        MNGS.dataMng(ArticleManager.class).giveBack(borrow);

                        ToastUtil.toastInfo(this, "分享成功");
                        // The share is logged to Umeng under the Sina Weibo medium, with the
                        // account id as text.
                        UMPlatformData mPlatformData = new UMPlatformData(UMPlatformData.UMedia.SINA_WEIBO, MNGS.dataMng(LoginManager.class).getAccountId() + "");
                        mPlatformData.setName("article:" + articleId);
                        MobclickAgent.onSocialEvent(this, mPlatformData);
                    } else if (integer == 3) {
                        int topicId = array.get(1);
                        // 分享回调
                        ReqShareTopicMessage temp = new ReqShareTopicMessage();
                        temp.setTopicId(topicId);
                        temp.setPlatform(3);
                        temp.setSuccess(1);
                        AppClient.getInstance().sendMessage(this, temp);

                        ToastUtil.toastInfo(this, "分享成功");
                        UMPlatformData mPlatformData = new UMPlatformData(UMPlatformData.UMedia.SINA_WEIBO, MNGS.dataMng(LoginManager.class).getAccountId() + "");
                        mPlatformData.setName("topic:" + topicId);
                        MobclickAgent.onSocialEvent(this, mPlatformData);
                    }
                }
                break;
            case 1:
                ToastUtil.toastInfo(this, "取消操作");
                extanm();
                break;
            case 2:
                ToastUtil.toastInfo(this, "操作失败");
                extanm();
                break;
        }
    }

}
