/*
 * Handles WeChat SDK traffic. onCreate starts a login, article share or topic share according to
 * the type extra (1, 2 or 3). The later outcome returns through onNewIntent, which hands the new
 * intent to the shared WeChat API so that it calls back onReq or onResp. onResp sends the login
 * code or share confirmation to the server, raises the local article share count, logs the share
 * to Umeng and shows a toast. The shareDialog field is the only state kept between calls: it is
 * set when a topic share succeeds, and it decides whether onCreate or the dialog's dismiss
 * listener finishes the activity.
 */
package com.valtevio.mxx.wxapi;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.valtevio.mxx.limitart.login.msg.ReqLoginWeChatClient2Server100Message;
import com.valtevio.mxx.limitart.sdk.WeiXinSDKManager;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.view.BaseApplication;
import com.valtevio.mxx.view.activity.MainActivity;
import com.valtevio.mxx.view.dialog.AllDialogStyle;
import com.valtevio.mxx.view.dialog.DialogType;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;

import java.util.List;

/*
 * 微信实现回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Stays null unless a topic share succeeded in onResp. A non-null value keeps onCreate from
     * finishing, so the dialog can close the activity itself.
     */
    private AllDialogStyle shareDialog;
    /**
     * Starts the WeChat request named by the extras and finishes at once, unless the topic share
     * dialog was shown meanwhile; then it finishes when that dialog closes. The outcome arrives
     * later through the IWXAPIEventHandler callbacks, not through these extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_wx);
        MNGS.dataMng(WeiXinSDKManager.class).init(getIntent(), this);
        int type = getIntent().getExtras().getInt("type");
        int topicId = getIntent().getExtras().getInt("topicId");
        int articleId = getIntent().getExtras().getInt("articleId");
        int shareTo = getIntent().getExtras().getInt("shareTo");
        if (type == 1) {
            MNGS.dataMng(WeiXinSDKManager.class).openLogin();
        } else if (type == 2) {
            MNGS.dataMng(WeiXinSDKManager.class).sharp(this, articleId, shareTo);
        } else if (type == 3) {
            MNGS.dataMng(WeiXinSDKManager.class).shareTopic(this, topicId, shareTo);
        }
        if (shareDialog == null) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so later getIntent() calls see the WeChat reply
        // rather than the launch intent. handleIntent then parses the reply and calls onReq or
        // onResp on this activity.
        setIntent(intent);
        MNGS.dataMng(WeiXinSDKManager.class).getAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        try {
            // Any request that WeChat sends into the app just opens MainActivity.
            // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application
            // context, not an activity. Exceptions are only printed.
            Intent intent = new Intent(BaseApplication.getInstance(),
                    MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // A successful login reply carries a code, which is sent in the refresh-token
                // field along with device id, device name and system version.
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                    String code = sendResp.code;
                    ReqLoginWeChatClient2Server100Message temp = new ReqLoginWeChatClient2Server100Message();
                    temp.setRefreshToken(code);
                    temp.setDeviceId(SystemUtil.getDeviceUniqueID(this));
                    temp.setDeviceName(SystemUtil.getDeviveName(this));
                    temp.setSystemName(SystemUtil.getSysytemVersion(this));
                    AppClient.getInstance().sendMessage(this, temp);
                } else if (resp instanceof SendMessageToWX.Resp) {
                    SendMessageToWX.Resp result = (SendMessageToWX.Resp) resp;
                    // The transaction string is parsed as a JSON integer array laid out as [type,
                    // id]. For example, [2,15] is a share of article 15 and [3,7] is a share of
                    // topic 7. Any other first value records nothing.
                    String t = result.transaction;
                    List<Integer> array = FastJSONUtil.toArray(t, Integer.class);
                    Integer integer = array.get(0);

                    // integer is a boxed Integer, and == 2 unboxes it, so the comparison is by
                    // value.
                    if (integer == 2) {
                        int articleId = array.get(1);
                        // The local article entry's share count is raised by one between borrow
                        // and giveBack, and those two calls must stay paired.
                        ArticleListData borrow = MNGS.dataMng(
                                ArticleManager.class).borrow(
                                ArticleListData.class);
                        ArticleInfo getsingleAricleDetaile = borrow
                                .get(articleId);
                        getsingleAricleDetaile
                                .setShareCount(getsingleAricleDetaile
                                        .getShareCount() + 1);
                        MNGS.dataMng(ArticleManager.class).giveBack(borrow);

                        ReqShareArticleMessage temp = new ReqShareArticleMessage();
                        temp.setArticleId(articleId);
                        // Platform 1 marks WeChat in the share report.
                        temp.setPlatform(1);
                        temp.setSuccess(1);
                        AppClient.getInstance().sendMessage(this, temp);
                        // Analytics are logged under the WeChat moments medium, keyed by account
                        // id and named article:<id>.
                        UMPlatformData mPlatformData = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_CIRCLE, MNGS.dataMng(LoginManager.class).getAccountId()+"");
                        mPlatformData.setName("article:" + articleId);
                        MobclickAgent.onSocialEvent(this, mPlatformData);
                        ToastUtil.toastInfo(this, "分享成功");
                    } else if (integer == 3) {
                        int topicId = array.get(1);
                        ReqShareTopicMessage temp = new ReqShareTopicMessage();
                        temp.setTopicId(topicId);
                        temp.setPlatform(1);
                        temp.setSuccess(1);
                        AppClient.getInstance().sendMessage(this, temp);
                        UMPlatformData mPlatformData = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_CIRCLE, MNGS.dataMng(LoginManager.class).getAccountId()+"");
                        mPlatformData.setName("topic:" + topicId);
                        MobclickAgent.onSocialEvent(this, mPlatformData);
                        ToastUtil.toastInfo(this, "分享成功");
                        // Only the topic branch shows a dialog. Its dismiss listener finishes the
                        // activity, and storing it in shareDialog records that the dialog now
                        // controls when the activity closes.
                        AllDialogStyle alldialog = new AllDialogStyle(this, R.layout.dialog_all_style, true, DialogType.SHARP);
                        alldialog.show();
                        alldialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                        shareDialog = alldialog;
                    }
                }
                // 发送成功
                break;
            // Cancel and denial only show a toast. The switch exits without finishing the activity
            // here.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 发送取消
                ToastUtil.toastInfo(this, "取消操作");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 发送被拒绝
                ToastUtil.toastInfo(this, "拒绝授权");
                break;
            default:
                break;
        }

    }
}
