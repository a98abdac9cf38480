/*
 * Client-side user logic: each req method builds a request message and sends it through the
 * AppClient singleton, and the res methods and success callbacks copy server results into shared
 * data objects. Local state is always changed in the same pattern: borrow a data object by class
 * from the base manager, set fields on it, then hand it back with giveBack. Body measurements move
 * in three steps: screens fill userBodyUIData, reqModityUserBodydetail uploads it, and
 * updateBodyUi stores the returned map and picks the next screen. The two follow lists are paged:
 * requesting page 0 clears the local map, and later pages are appended without duplicates. Some
 * handlers also start activities or finish the calling one.
 */
package com.valtevio.mxx.limitart.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.define.BaseDataManager;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.um.constant.UMEvent;
import com.valtevio.mxx.limitart.user.constant.BodyParamType;
import com.valtevio.mxx.limitart.user.data.OtherUserData;
import com.valtevio.mxx.limitart.user.data.UserBodyData;
import com.valtevio.mxx.limitart.user.data.UserConcernData;
import com.valtevio.mxx.limitart.user.data.UserData;
import com.valtevio.mxx.limitart.user.data.UserSetData;
import com.valtevio.mxx.limitart.user.data.info.UserInfo;
import com.valtevio.mxx.limitart.user.dataui.UserBodyUIData;
import com.valtevio.mxx.limitart.user.msg.ReqAdviseMessage;
import com.valtevio.mxx.limitart.user.msg.ReqCancelConcernAnotherUserMessage;
import com.valtevio.mxx.limitart.user.msg.ReqConcernAnotherUserMessage;
import com.valtevio.mxx.limitart.user.msg.ReqConcernListMessage;
import com.valtevio.mxx.limitart.user.msg.ReqConcernedListMessage;
import com.valtevio.mxx.limitart.user.msg.ReqModifyBGMessage;
import com.valtevio.mxx.limitart.user.msg.ReqModifyCommentPushMessage;
import com.valtevio.mxx.limitart.user.msg.ReqModifyHeadIconMessage;
import com.valtevio.mxx.limitart.user.msg.ReqModifyLikePushMessage;
import com.valtevio.mxx.limitart.user.msg.ReqModifyUserNicknameMessage;
import com.valtevio.mxx.limitart.user.msg.ReqModifyUserSignatureMessage;
import com.valtevio.mxx.limitart.user.msg.ReqModityUserBodyDataMessage;
import com.valtevio.mxx.limitart.user.msg.ReqMyCreateTopicCountMessage;
import com.valtevio.mxx.limitart.user.msg.ReqMyPublicArticleCountMessage;
import com.valtevio.mxx.limitart.user.msg.ReqOtherUserDetailPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ReqSearchUserByNicknameMessage;
import com.valtevio.mxx.limitart.user.msg.ReqSignMessage;
import com.valtevio.mxx.limitart.user.msg.ReqUserBodyDetailPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ReqUserDetailPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ReqUserSetPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ResConcernListMessage;
import com.valtevio.mxx.limitart.user.msg.ResConcernedListMessage;
import com.valtevio.mxx.limitart.user.msg.ResModifyBGMessage;
import com.valtevio.mxx.limitart.user.msg.ResModifyHeadIconMessage;
import com.valtevio.mxx.limitart.user.msg.ResOtherUserDetailPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ResUserBodyDetailPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ResUserDetailPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ResUserSetPanelMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.activity.useraction.BodyResultActivity;
import com.valtevio.mxx.view.activity.useraction.RecommedTopicActivity;
import com.valtevio.mxx.view.activity.useraction.WhActitivy;
import com.valtevio.mxx.view.activity.userinfo.OtherUserInfoActivity;
import com.valtevio.mxx.view.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Data objects are reached only through borrow and giveBack, not through fields. The one exception
 * is userBodyUIData, which this manager owns directly.
 */
public class UserManager extends BaseDataManager {
    /**
     * 体测相关页面组的key，用于统一关闭
     */
    public static String GROUP_KEY = "USERBODY_GROUP";
    /**
     * Holds the body measurements entered across the body-test screens until
     * reqModityUserBodydetail reads them. The constructor starts it as a new, empty instance, and
     * setUserBodyUIData can replace it.
     */
    private UserBodyUIData userBodyUIData;

    public UserManager() {
        userBodyUIData = new UserBodyUIData();
    }

    /**
     * 将用户信息推出内存
     */
    public void detUserData() {
        // Passes UserData's class to the base manager's destory call.
        destory(UserData.class);
    }

    /**
     * 反馈建议
     *
     * @param activity
     * @param trim
     */
    public void reqAdvise(final Activity activity, String trim) {
        // The text is sent as given; no emptiness check is made here.
        ReqAdviseMessage msg = new ReqAdviseMessage();
        msg.setContent(trim);
        AppClient.getInstance().sendMessage(activity, msg, new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                // The feedback screen closes only on success. On failure onFail does nothing, so
                // the screen stays open with the text still entered.
                activity.finish();
            }

            @Override
            public boolean isInterceptHandler() {
                return false;
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 请求别人的详细信息
     *
     * @param activity
     * @param accountId
     */
    public void reqOtherUserInfo(Activity activity, long accountId) {
        ReqOtherUserDetailPanelMessage msg = new ReqOtherUserDetailPanelMessage();
        msg.setOtherAccountId(accountId);
        // No callback is passed, so the response is not handled in this method.
        AppClient.getInstance().sendMessage(activity, msg);
    }

    /**
     * 修改评论推送开关
     *
     * @param activity
     * @param isOpen
     */
    public void reqModifyCommentPush(Activity activity, boolean isOpen, final ImageView push_icon) {
        ReqModifyCommentPushMessage msg = new ReqModifyCommentPushMessage();
        // The server flag is 1 for on and 0 for off.
        msg.setToggle(isOpen ? 1 : 0);
        AppClient.getInstance().sendMessage(activity, msg, new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                // The icon changes only after the server confirms. On failure it keeps its old
                // image, so the view never shows a setting the server did not accept.
                if (isOpen) {
                    push_icon.setImageResource(R.drawable.icon_kai);
                    // The content description holds "1" or "0" alongside the icon, mirroring the
                    // toggle value that was sent.
                    push_icon.setContentDescription("1");
                } else {
                    push_icon.setImageResource(R.drawable.icon_guan);
                    push_icon.setContentDescription("0");
                }

            }

            @Override
            public void onFail() {

            }

            @Override
            public boolean isInterceptHandler() {
                return false;
            }
        });
    }

    /**
     * 点赞的请求
     *
     * @param activity
     * @param isOpen
     * @param push_icon
     */
    public void reqModifyLikePush(Activity activity, boolean isOpen, final ImageView push_icon) {
        ReqModifyLikePushMessage msg = new ReqModifyLikePushMessage();
        // Same 1 or 0 encoding as the comment-push toggle.
        msg.setToggle(isOpen ? 1 : 0);
        AppClient.getInstance().sendMessage(activity, msg, new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                // Same confirm-then-update rule as reqModifyCommentPush, applied to the like-push
                // icon.
                if (isOpen) {
                    push_icon.setImageResource(R.drawable.icon_kai);
                    push_icon.setContentDescription("1");
                } else {
                    push_icon.setImageResource(R.drawable.icon_guan);
                    push_icon.setContentDescription("0");
                }

            }

            @Override
            public void onFail() {

            }

            @Override
            public boolean isInterceptHandler() {
                return false;
            }
        });
    }

    /**
     * 请求推送设置
     */
    public void reqUserSetPanel(Activity activity) {
        AppClient.getInstance().sendMessage(activity, new ReqUserSetPanelMessage());
    }

    /**
     * Copies both push flags from the response into UserSetData in one borrow and giveBack cycle.
     */
    public void resUserSetPanel(ResUserSetPanelMessage msg) {
        UserSetData data = borrow(UserSetData.class);
        data.setCommentPush(msg.getCommentPush());
        data.setLikePush(msg.getLikePush());
        giveBack(data);
    }

    /**
     * 设置背景图片
     *
     * @param activity
     */
    public void reqBackImage(final Activity activity, Bitmap backbitmap, int model) {
        ReqModifyBGMessage msg = new ReqModifyBGMessage();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compression has to happen before recycle. After recycle the bitmap's pixels are
        // released, so the caller must not draw or reuse backbitmap after this call.
        backbitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        backbitmap.recycle();
        byte[] bkbmbyte = out.toByteArray();
        // The JPEG bytes travel as an upload file under the key "bg"; the server's name for the
        // field must match.
        msg.getFiles().put("bg", bkbmbyte);
        AppClient.getInstance().sendMessage(activity, msg, new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                // The stored background URL changes only when the response is a
                // ResModifyBGMessage, and it comes from that response rather than from the local
                // image.
                if (msg instanceof ResModifyBGMessage) {
                    ResModifyBGMessage bgMessage = (ResModifyBGMessage) msg;
                    String picUrl = bgMessage.getPicUrl();
                    UserData borrow = borrow(UserData.class);
                    borrow.setBackGroundUrl(picUrl);
                    giveBack(borrow);
                    // model 1 finishes the screen after a successful upload; any other value
                    // leaves it open.
                    if (model == 1) {//是注册模式修改信息
                        activity.finish();
                    }
                }
            }

            @Override
            public void onFail() {

            }

            @Override
            public boolean isInterceptHandler() {
                return false;
            }
        });
    }

    /**
     * 修改头像
     *
     * @param activity
     */
    public void reqHeadImage(final Activity activity, Bitmap bitmap) {
        ReqModifyHeadIconMessage msg = new ReqModifyHeadIconMessage();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Same JPEG quality 60, compress-then-recycle order as reqBackImage. The passed bitmap is
        // unusable after this call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        bitmap.recycle();
        // Uploaded under the file key "headIcon".
        msg.getFiles().put("headIcon", out.toByteArray());
        AppClient.getInstance().sendMessage(activity, msg, new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                // Only a ResModifyHeadIconMessage updates headIconUrl, using the URL the server
                // returns.
                if (msg instanceof ResModifyHeadIconMessage) {
                    ResModifyHeadIconMessage bgMessage = (ResModifyHeadIconMessage) msg;
                    String picUrl = bgMessage.getPicUrl();
                    UserData borrow = borrow(UserData.class);
                    borrow.setHeadIconUrl(picUrl);
                    giveBack(borrow);
                }
            }

            @Override
            public void onFail() {

            }

            @Override
            public boolean isInterceptHandler() {
                return false;
            }
        });
    }

    /**
     * 上传体侧全部数据
     *
     * @param activity
     */
    public void reqModityUserBodydetail(Activity activity, MsgResultAdapter msgResultAdapter) {
        ReqModityUserBodyDataMessage msg = new ReqModityUserBodyDataMessage();

        // Packs twelve measurements into a ConstraintMap keyed by each BodyParamType's index. The
        // map is serialized to a JSON string and sent as one field. The values are whatever
        // userBodyUIData holds when this runs.
        ConstraintMap map = new ConstraintMap();
        map.putInt(BodyParamType.HEIGHT.getIndex(), userBodyUIData.getHeight());
        map.putInt(BodyParamType.WEIGHT.getIndex(), userBodyUIData.getWeight());
        map.putInt(BodyParamType.SKIN.getIndex(), userBodyUIData.getSkin());
        map.putInt(BodyParamType.NECK.getIndex(), userBodyUIData.getNeck());
        map.putInt(BodyParamType.SHOULDER.getIndex(), userBodyUIData.getShoulder());
        map.putInt(BodyParamType.CHEST.getIndex(), userBodyUIData.getChest());
        map.putInt(BodyParamType.ARM.getIndex(), userBodyUIData.getArm());
        map.putInt(BodyParamType.WAIST.getIndex(), userBodyUIData.getWaist());
        map.putInt(BodyParamType.BELLY.getIndex(), userBodyUIData.getBelly());
        map.putInt(BodyParamType.HIP.getIndex(), userBodyUIData.getHip());
        map.putInt(BodyParamType.THIGH.getIndex(), userBodyUIData.getThigh());
        map.putInt(BodyParamType.CRUS.getIndex(), userBodyUIData.getCrus());
        msg.setJsonData(map.toJSON());
        // The caller's adapter receives the result directly; no local data is changed here.
        AppClient.getInstance().sendMessage(activity, msg, msgResultAdapter);
    }

    /**
     * 获取用户体测数据
     *
     * @param activity
     */
    public void reqUserBodydetail(final Activity activity) {
        ReqUserBodyDetailPanelMessage msg = new ReqUserBodyDetailPanelMessage();
        AppClient.getInstance().sendMessage(activity, msg, new IMsgResult() {
            // Success does nothing in this callback.
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
            }

            @Override
            public void onFail() {
                // On failure the user is sent to WhActitivy. That is the same screen updateBodyUi
                // opens when the response carries no data.
                Intent intent = new Intent(activity, WhActitivy.class);
                activity.startActivity(intent);
            }

            @Override
            public boolean isInterceptHandler() {
                return false;
            }
        });
    }

    /**
     * 更新UI显示
     *
     * @param activity
     * @param msg
     */
    public void updateBodyUi(Activity activity, ResUserBodyDetailPanelMessage msg) {
        // Empty or null JSON means there is no stored body data. That case skips all storage and
        // opens WhActitivy.
        String jsonData = msg.getJsonData();
        if (!StringUtil.isEmptyOrNull(jsonData)) {
            UserBodyData borrow = borrow(UserBodyData.class);
            int matchDifficulty = msg.getMatchDifficulty();
            ConstraintMap constraintMap = new ConstraintMap();
            // The map parsed from the server's JSON replaces the one on UserBodyData, together
            // with the match difficulty from the same response.
            constraintMap.fromJSON(jsonData);
            borrow.setConstraintMap(constraintMap);
            borrow.setMatchDifficulty(matchDifficulty);
            // The static LoginManager.isToRecommend flag picks the next screen. It is reset to
            // false right after use, so only the first result after that flag was set goes to
            // topic recommendation; later results open BodyResultActivity.
            if (LoginManager.isToRecommend) {//从登录模式进来的
                Intent intent = new Intent(activity, RecommedTopicActivity.class);
                activity.startActivity(intent);
                LoginManager.isToRecommend = false;
                giveBack(borrow);
                // After giveBack, every screen registered under GROUP_KEY is closed as a group, so
                // the body-test screens leave the back stack once recommendation opens.
                BaseUIManager.groupFinish(GROUP_KEY);
            } else {//从body界面进来的
                Intent intent = new Intent(activity, BodyResultActivity.class);
                activity.startActivity(intent);
                giveBack(borrow);
            }

        } else {
            Intent intent = new Intent(activity, WhActitivy.class);
            activity.startActivity(intent);
        }
    }

    /**
     * @param activity
     * @param nickName
     */
    public void reqSearchUser(Activity activity, String nickName, int pageIndex, int pageSize, IMsgResult result) {
        ReqSearchUserByNicknameMessage msg = new ReqSearchUserByNicknameMessage();
        msg.setNickName(nickName);
        msg.setPageIndex(pageIndex);
        msg.setPageSize(pageSize);
        // Paging values and the callback pass straight through; results reach only the given
        // IMsgResult.
        AppClient.getInstance().sendMessage(activity, msg, result);
    }

    /**
     * 修改个人签名
     *
     * @param activity
     * @param signature
     */
    public void reqModifySignature(Activity activity, final String signature) {
        // signature must be non-null, because equals is called on it. An unchanged signature
        // returns early, so no request is sent.
        UserData borrow = borrow(UserData.class, true);
        if (signature.equals(borrow.getSignature())) {
            return;
        }
        // Empty or null text is rejected with a toast and never reaches the server.
        if (!StringUtil.isEmptyOrNull(signature)) {
            ReqModifyUserSignatureMessage msg = new ReqModifyUserSignatureMessage();
            msg.setSignature(signature);
            AppClient.getInstance().sendMessage(activity, msg, new MsgResultAdapter() {
                @Override
                public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                    // The local signature is updated only after the server accepts it.
                    UserData borrow = UserManager.this.borrow(UserData.class);
                    borrow.setSignature(signature);
                    UserManager.this.giveBack(borrow);
                }

                @Override
                public void onFail() {
                    // On failure UserData is borrowed and given back with no field changed.
                    UserData borrow = UserManager.this.borrow(UserData.class);
                    UserManager.this.giveBack(borrow);
                }
            });
        } else {
            ToastUtil.toastInfo(activity, "个性签名不能不空！！！");
        }
    }

    /**
     * 修改个人昵称
     *
     * @param activity
     * @param nickName
     */
    public void reqModifyUserNiakname(Activity activity, final String nickName) {
        // Same flow as reqModifySignature: nickName must be non-null, an unchanged name returns
        // early, and an empty one is rejected with a toast.
        UserData userData = borrow(UserData.class, true);
        if (nickName.equals(userData.getNickName())) {
            return;
        }
        if (!StringUtil.isEmptyOrNull(nickName)) {
            ReqModifyUserNicknameMessage msg = new ReqModifyUserNicknameMessage();
            msg.setNickName(nickName);
            AppClient.getInstance().sendMessage(activity, msg, new MsgResultAdapter() {
                @Override
                public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                    // The new nickname is stored locally only after the server accepts it.
                    UserData borrow = UserManager.this.borrow(UserData.class);
                    borrow.setNickName(nickName);
                    UserManager.this.giveBack(borrow);
                }

                @Override
                public void onFail() {
                    UserData borrow = UserManager.this.borrow(UserData.class);
                    UserManager.this.giveBack(borrow);
                }
            });
        } else {
            ToastUtil.toastInfo(activity, "昵称不能不空！！！");
        }
    }


    public void reqUserDetail(Activity activity) {
        ReqUserDetailPanelMessage detailPanelMessage = new ReqUserDetailPanelMessage();
        // No callback is passed here.
        AppClient.getInstance().sendMessage(activity, detailPanelMessage);
    }

    /**
     * Copies the user's profile fields and counters from the response into UserData in one borrow
     * and giveBack cycle.
     */
    public void resUserDetail(Activity activity, ResUserDetailPanelMessage msg) {
        UserData userData = borrow(UserData.class);
        userData.setNickName(msg.getNickName());
        userData.setSignature(msg.getSignature());
        userData.setMyConcernCount(msg.getConcernCount());
        userData.setMyConcernedCount(msg.getConcernedCount());
        userData.setMylikeCount(msg.getLikeCount());
        userData.setTelephone(msg.getTelphone());
        userData.setHeadIconUrl(msg.getHeadIcon());
        userData.setBackGroundUrl(msg.getBgUrl());
        giveBack(userData);
    }

    /**
     * 别人的个人用户数据来了
     *
     * @param activity
     * @param msg
     */
    public void resOtherUserDetail(Activity activity, ResOtherUserDetailPanelMessage msg) {
        // Fills OtherUserData from the response and then opens OtherUserInfoActivity for that
        // account.
        OtherUserData borrow = borrow(OtherUserData.class);
        // The current user's UserData is also borrowed here and given back after the copy, with no
        // field changed.
        UserData borrow1 = MNGS.dataMng(UserManager.class).borrow(UserData.class);
        borrow.setAccountId(msg.getAccountId());
        borrow.setNickName(msg.getNickName());
        borrow.setSignature(msg.getSignature());
        borrow.setConcernCount(msg.getConcernCount());
        borrow.setConcernedCount(msg.getConcernedCount());
        borrow.setLikeCount(msg.getLikeCount());
        // The server sends isConcerned as an int; exactly 1 means the current user follows this
        // account.
        borrow.setConcerned(msg.getIsConcerned() == 1);
        borrow.setPublicCount(msg.getPublicCount());
        borrow.setCollectionCount(msg.getCollectionCount());
        borrow.setTopicCount(msg.getTopicCount());
        borrow.setHeadIcon(msg.getHeadIcon());
        borrow.setBgUrl(msg.getBgUrl());
        giveBack(borrow);
        MNGS.dataMng(UserManager.class).giveBack(borrow1);
        Intent intent = new Intent(activity, OtherUserInfoActivity.class);
        // The account id is passed to the new screen as the "accountId" extra.
        intent.putExtra("accountId", msg.getAccountId());
        activity.startActivity(intent);
    }

    /**
     * 取消关注某人
     *
     * @param activity
     * @param accountId
     */
    public void reqCancelConcernAnotherUser(Activity activity, final long accountId, final MsgResultAdapter msgResultAdapter) {
        ReqCancelConcernAnotherUserMessage msg = new ReqCancelConcernAnotherUserMessage();
        msg.setConcernedAccountId(accountId);
        // This wrapper overrides only onSuccess, so it forwards success to msgResultAdapter and no
        // failure reaches that adapter from here.
        AppClient.getInstance().sendMessage(activity, msg, new MsgResultAdapter() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                //关注统计减1
                UserData borrow = MNGS.dataMng(UserManager.class).borrow(UserData.class);
                // Decrements the local follow count by one instead of refetching it; for example,
                // 5 becomes 4.
                borrow.setMyConcernCount(borrow.getMyConcernCount() - 1);
                MNGS.dataMng(UserManager.class).giveBack(borrow);
                //从关注列表中移除
                UserConcernData borrow1 = MNGS.dataMng(UserManager.class).borrow(UserConcernData.class);
                // Removes the account from the cached follow list; the long is boxed to Long to
                // match the map's keys.
                borrow1.getConcernList().remove(accountId);
                // The caller's callback runs after the local count and list have been updated.
                msgResultAdapter.onSuccess(value, msg);
            }
        });
    }

    /**
     * 关注某人
     *
     * @param activity
     * @param anotherAccountId
     */
    public void reqConcernAnotherUser(Activity activity, final long anotherAccountId, final MsgResultAdapter msgResultAdapter) {
        ReqConcernAnotherUserMessage msg = new ReqConcernAnotherUserMessage();
        msg.setConcernedAccountId(anotherAccountId);
        // As in reqCancelConcernAnotherUser, only success is forwarded to the caller's adapter.
        AppClient.getInstance().sendMessage(activity, msg, new MsgResultAdapter() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                UserData borrow = MNGS.dataMng(UserManager.class).borrow(UserData.class);
                int myConcernCount = borrow.getMyConcernCount();
                // Adds one to the local follow count; for example, 4 becomes 5. The followed user
                // is not added to the cached follow list, which refills on the next reqConcernList
                // page load.
                borrow.setMyConcernCount(myConcernCount + 1);
                MNGS.dataMng(UserManager.class).giveBack(borrow);
                msgResultAdapter.onSuccess(value, msg);
            }
        });
        /**
         * 关注人(次数)
         */
        MobclickAgent.onEvent(activity, UMEvent.CONCERN_PERSON.getValue());
    }

    /**
     * 关注列表的请求
     *
     * @param activity
     * @param start
     */
    public void reqConcernList(Activity activity, int start) {
        ReqConcernListMessage msg = new ReqConcernListMessage();
        // start is sent as the page index. Page 0 starts the list again.
        msg.setPageIndex(start);
        if (start == 0) {
            // Clearing the cached list on page 0 means a refresh drops accounts no longer
            // followed. Later pages append to what is already there.
            borrow(UserConcernData.class).getConcernList().clear();
        }
        AppClient.getInstance().sendMessage(activity, msg);
    }

    /**
     * 别人关注我的请求
     *
     * @param activity
     * @param start
     */
    public void reqConcernedList(Activity activity, int start) {
        ReqConcernedListMessage msg = new ReqConcernedListMessage();
        msg.setPageIndex(start);
        // Same rule as reqConcernList, applied to the list of accounts following this user.
        if (start == 0) {
            borrow(UserConcernData.class).getConcernedList().clear();
        }
        AppClient.getInstance().sendMessage(activity, msg);
    }

    /**
     * 别人关注我的列表来了
     *
     * @param activity
     * @param msg
     */
    public void resConcernedList(Activity activity, ResConcernedListMessage msg) {
        // An empty or null JSON list leaves the cached map unchanged.
        if (!StringUtil.isEmptyOrNull(msg.getListJson())) {
            try {
                // Any exception while parsing or inserting is printed and swallowed. If parsing
                // fails, the map is untouched and giveBack is never called.
                List<UserInfo> array = FastJSONUtil.toArray(msg.getListJson(), UserInfo.class);
                UserConcernData borrow = borrow(UserConcernData.class);
                for (UserInfo data : array) {
                    LinkedHashMap<Long, UserInfo> concernedDataList = borrow.getConcernedList();
                    // Keys are account ids, and an existing entry is kept, so repeated accounts
                    // across pages appear once in their first position. For example, a map holding
                    // {1, 2} plus a page [2, 3] becomes {1, 2, 3}, and account 2 keeps its earlier
                    // entry.
                    if (!concernedDataList.containsKey(data.getAccountId())) {
                        concernedDataList.put(data.getAccountId(), data);
                    }
                }
                giveBack(borrow);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关注列表来了
     */
    public void resConcernList(Activity activity, ResConcernListMessage msg) {
        // Same parse, de-duplicate and append rule as resConcernedList, applied to the follow
        // list.
        if (!StringUtil.isEmptyOrNull(msg.getListJson())) {
            try {
                List<UserInfo> array = FastJSONUtil.toArray(msg.getListJson(), UserInfo.class);
                UserConcernData borrow = borrow(UserConcernData.class);
                for (UserInfo data : array) {
                    LinkedHashMap<Long, UserInfo> concernDataList = borrow.getConcernList();
                    // Insertion order is preserved, so pages appear in arrival order and
                    // duplicates keep their first entry.
                    if (!concernDataList.containsKey(data.getAccountId())) {
                        concernDataList.put(data.getAccountId(), data);
                    }
                }
                giveBack(borrow);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void sign(Activity activity, MsgResultAdapter callback) {
        // The sign request carries no fields; the caller's callback handles the result.
        ReqSignMessage msg = new ReqSignMessage();
        AppClient.getInstance().sendMessage(activity, msg, callback);
    }

    public UserBodyUIData getUserBodyUIData() {
        return userBodyUIData;
    }

    public void setUserBodyUIData(UserBodyUIData userBodyUIData) {
        this.userBodyUIData = userBodyUIData;
    }


    /**
     * Passes the request straight through; the count reaches only the given callback.
     */
    public void reqMyPublicArticleCount(Activity activity, IMsgResult iMsgResult) {
        ReqMyPublicArticleCountMessage msg = new ReqMyPublicArticleCountMessage();
        AppClient.getInstance().sendMessage(activity, msg, iMsgResult);
    }

    /**
     * Same pass-through as reqMyPublicArticleCount, for the count of topics this user created.
     */
    public void reqMyCreateTopicCount(Activity activity, IMsgResult iMsgResult) {
        ReqMyCreateTopicCountMessage msg = new ReqMyCreateTopicCountMessage();
        AppClient.getInstance().sendMessage(activity, msg, iMsgResult);
    }
}
