/*
 * Declares a BaseActivity screen: getContentView supplies the scrollview_adapter layout and
 * getUIManager names BodyTestUI as the UI manager class paired with it.
 */
package com.valtevio.mxx.view.activity.userinfo;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.user.ui.BodyTestUI;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 用户中心-体征测试
 * 
 */
public class BodyTestActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.scrollview_adapter;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return BodyTestUI.class;
	}

}
