/*
 * Declares a BaseActivity screen: getContentView supplies the user_adapter_safe layout and
 * getUIManager names UserSafeUI as the UI manager class paired with it.
 */
package com.valtevio.mxx.view.activity.userinfo;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.user.ui.UserSafeUI;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 用户中心-隐私安全
 * 
 */
public class UserSafeActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.user_adapter_safe;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return UserSafeUI.class;
	}

}
