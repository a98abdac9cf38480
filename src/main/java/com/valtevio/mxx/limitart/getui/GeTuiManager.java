/*
 * Connects the app to the GeTui push SDK. init starts the push services and reports this device's
 * client id to the server through AppClient. updateClientId sends again on each call until a
 * success occurs while a non-null id is held and the user is logged in. onReceive parses a JSON
 * push payload and posts a system notification whose tap opens NotificationActivity, with extras
 * chosen by the payload type. Payloads with an unknown type are dropped. notifyId grows with each
 * message, so every notification gets its own id and request code.
 */
package com.valtevio.mxx.limitart.getui;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.igexin.sdk.GTServiceManager;
import com.igexin.sdk.PushManager;
import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.define.BaseDataManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.getui.constant.GeneralDataType;
import com.valtevio.mxx.limitart.getui.msg.ReqUpdateClientIdMessage;
import com.valtevio.mxx.limitart.getui.service.GeTuiIntentService;
import com.valtevio.mxx.limitart.getui.service.GeTuiService;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.util.LogUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.activity.getui.NotificationActivity;

/**
 * 个推数据管理器
 */
public class GeTuiManager extends BaseDataManager {

    private static String TAG = LogUtil.TAG(GeTuiManager.class);

    /**
     * Incremented before each use, so the first notification gets id 2. The same value serves as
     * the notification id and the PendingIntent request code.
     */
    private int notifyId=1;

    /**
     * Set in the success callback once an id went with a login token, so the next call after a
     * failure, after login or once GeTui gives the id sends again.
     */
    private boolean isUpdateClientId=false;

    /**
     * The SDK is initialized before the intent service is registered and before updateClientId
     * asks it for a client id.
     */
    public void init(Context ctx){
        PushManager.getInstance().initialize(ctx, GeTuiService.class);
        PushManager.getInstance().registerPushIntentService(ctx,GeTuiIntentService.class);

        // 注册客户端ClientId
        this.updateClientId(ctx);

        //个推服务
        String processName = GTServiceManager.getInstance().getUserPushService(ctx).getName();
        Log.i(TAG, "个性推送开启状态：" + PushManager.getInstance().isPushTurnedOn(ctx) + "," +processName);
    }

    /**
     * 注册客户端到服务器
     */
    public void updateClientId(Context ctx){
        if(!this.isUpdateClientId){
            // The SDK may not have assigned an id yet, so this can be null. It is still sent, but
            // the flag then stays false and a later call sends again.
            String clientid = PushManager.getInstance().getClientid(ctx);
            Log.i(TAG, clientid + "-----------");

            ReqUpdateClientIdMessage msg = new ReqUpdateClientIdMessage();
            msg.setClientId(clientid);
            AppClient.getInstance().sendMessage(null, msg, new IMsgResult() {
                @Override
                public void onSuccess(byte[] result, UrlMessage<Integer> msg) {
                    // A success with a null id, or with no logged-in user, leaves the flag false.
                    // For example, a success while logged out lets the next call after login
                    // resend the id.
                    isUpdateClientId=clientid!=null&&MNGS.dataMng(LoginManager.class).isLogin();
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

    }

    /**
     * 个推消息推送到达消息
     */
    @SuppressLint("NewApi")
    public void onReceive(Context ctx,String msg){
        // An empty or null payload posts nothing.
        if (!StringUtil.isEmptyOrNull(msg)){
            ConstraintMap json=new ConstraintMap();
            json.fromJSON(msg);
            Integer type=json.getInt("type");
            String title=json.getString("title");
            String content=json.getString("content");
            int articleId;
            String linkUrl;
            int topicId;

            //发送notification
            NotificationManager nManager=(NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);

            // 获得通知栏对象
            Notification.Builder mBuilder=new Notification.Builder(ctx);

            //添加notification
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(content);
            mBuilder.setSmallIcon(R.drawable.icon_logo);

            //通知默认的声音、震动、呼吸灯
            mBuilder.setDefaults(Notification.DEFAULT_VIBRATE|Notification.DEFAULT_SOUND|Notification.DEFAULT_LIGHTS);
            //震动参数,依次为等待、震动、等待、震动的毫秒数
            mBuilder.setVibrate(new long[]{0,100,200,300});
            //呼吸灯，绿色，速度
            mBuilder.setLights(Color.GREEN,300,1000);

            // Runs before the type check, so a payload that is later dropped still uses up an id.
            notifyId++;

            //点击跳转
            Intent toIntent=new Intent(ctx,NotificationActivity.class);
            toIntent.putExtra("type",type);
            // Type 1 adds articleId, 2 adds url, and 4 adds topicId. Types 0 and 3 add no target
            // and only open the app. Any other value returns before anything is shown.
            if (type==GeneralDataType.ARTICLE.getValue()){//文章
                articleId=json.getInt("articleId");
                toIntent.putExtra("articleId",articleId);
            }else if (type==GeneralDataType.LINK.getValue()){//链接
                linkUrl=json.getString("linkUrl");
                toIntent.putExtra("url",linkUrl);
            }else if (type==GeneralDataType.TOPIC.getValue()){//话题
                topicId=json.getInt("topicId");
                toIntent.putExtra("topicId",topicId);
            }else if (type==GeneralDataType.SYSTEM_NOTICE.getValue()||type==GeneralDataType.NORMAL.getValue()){//系统通知或者普通消息 只进app不做任何跳转
            }else {
                return;
            }
            // 每条通知使用独立的请求码，避免多条通知共用同一个PendingIntent
            PendingIntent pendingToIntent= PendingIntent.getActivity(ctx,notifyId,toIntent,PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pendingToIntent);
            Notification notification=mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;//点击过通知列表，该通知自动移除；显示呼吸灯
            // Each message uses a fresh id, so a new notification appears beside earlier ones
            // instead of replacing them.
            nManager.notify(notifyId, notification);
        }
    }
}
