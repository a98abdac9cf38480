/*
 * Gives BaseActivity the login layout activity_log and the LoginUI manager class. Unlike the
 * article screens, it does not override onActivityResult, so results are left to BaseActivity's
 * handling.
 */
package com.valtevio.mxx.view.activity.useraction;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.login.ui.LoginUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 登录: pairs layout activity_log with LoginUI.
 */
public class LogActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.activity_log;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return LoginUI.class;
	}
}
