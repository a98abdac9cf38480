/*
 * Registers each data-layer manager class with MNGS in one fixed sequence, all inside a single try
 * block. If any regDataMng call throws, the managers listed after it are skipped. The failure is
 * then only logged at info level and is not rethrown, so the caller sees a normal return.
 */
package com.valtevio.mxx.limitart;

import android.util.Log;

import com.valtevio.mxx.limitart.activity.ActivityManager;
import com.valtevio.mxx.limitart.advertisement.AdvertisementManager;
import com.valtevio.mxx.limitart.alipayred.AlipayRedManager;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.dynamics.DynamicsManager;
import com.valtevio.mxx.limitart.getui.GeTuiManager;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.rongcloud.RongCloudManager;
import com.valtevio.mxx.limitart.sdk.QqSDKManager;
import com.valtevio.mxx.limitart.sdk.WbSDKManager;
import com.valtevio.mxx.limitart.sdk.WeiXinSDKManager;
import com.valtevio.mxx.limitart.statistics.StatisticsManager;
import com.valtevio.mxx.limitart.sysnotice.SysNoticeManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.util.LogUtil;
import com.valtevio.mxx.limitart.version.VerSionManager;

/**
 * 数据层注册类
 * 
 */
public class DataManagerRegister {

	// log 标志
	private static String TAG = LogUtil.TAG(DataManagerRegister.class);

	/**
	 * Hands each manager class to MNGS.regDataMng one at a time, in the order written, and returns
	 * nothing.
	 */
	public static void reg() {
		// 注册异常
		try {
			// Login and user managers come first, followed by the three SDK managers.
			MNGS.regDataMng(LoginManager.class);
			MNGS.regDataMng(UserManager.class);
			MNGS.regDataMng(WeiXinSDKManager.class);
			MNGS.regDataMng(QqSDKManager.class);
			MNGS.regDataMng(WbSDKManager.class);

			MNGS.regDataMng(AdvertisementManager.class);
			MNGS.regDataMng(ArticleManager.class);
			MNGS.regDataMng(VerSionManager.class);
			MNGS.regDataMng(DynamicsManager.class);
			MNGS.regDataMng(StatisticsManager.class);
			MNGS.regDataMng(GeTuiManager.class);
			MNGS.regDataMng(SysNoticeManager.class);
			MNGS.regDataMng(AlipayRedManager.class);
			MNGS.regDataMng(RongCloudManager.class);
			MNGS.regDataMng(ActivityManager.class);
			/************************** 注册模块 end *******************************/
		} catch (Exception e) {
			// Only a fixed message is logged under this class's tag, so the exception and which
			// manager failed are lost.
			Log.i(TAG, "DataManager 注册失败");
		}
	}

}
